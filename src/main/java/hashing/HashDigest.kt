package hashing

import java.security.MessageDigest

/** The digest behind the last-minute product hash: SHA-256. */
fun HashDigest(): MessageDigest = MessageDigest.getInstance("SHA-256")
