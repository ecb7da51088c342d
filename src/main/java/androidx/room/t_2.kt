package androidx.room

import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Implements SupportSQLiteStatement and declares no members or state of its own.
 */
abstract class t_2 : SupportSQLiteStatement
