package androidx.room

import androidx.sqlite.db.SupportSQLiteStatement as SqlStatement

/**
 * Implements SqlStatement and declares no members or state of its own.
 */
abstract class t_2 : SqlStatement
