/*
 * Declares a class implementing SqlProgram, with no body of its own.
 */
package androidx.room

import sqlite.SqlProgram

class QueryInterceptorProgram : SqlProgram
