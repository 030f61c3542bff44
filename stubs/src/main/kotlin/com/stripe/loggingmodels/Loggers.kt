// Stand-in for the logging models' logger contracts (outside telemetry pipeline).
package com.stripe.loggingmodels

interface MetricLogger

interface TraceLogger

interface LoggerExceptionListener
