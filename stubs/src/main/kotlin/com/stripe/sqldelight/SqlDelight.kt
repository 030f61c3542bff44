// Stand-in for the SQLDelight wiring types (outside telemetry pipeline); no database is opened.
package com.stripe.sqldelight

class DriverFactory

class RunDbOperation

class SqlDelightDatabaseFileContext
