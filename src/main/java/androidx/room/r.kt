/*
 * Declares class r implementing SqlDatabase, with no body of its own.
 */
package androidx.room

import sqlite.SqlDatabase

class r : SqlDatabase
