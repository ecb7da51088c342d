package androidx.room

import sqlite.SqlStatement

/**
 * Implements SqlStatement and declares no members or state of its own.
 */
class t_2 : SqlStatement
