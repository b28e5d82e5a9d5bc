// Stand-in for PLog's event bus under the name the merged code uses (app/dispatch/DispatchLambda
// kind 7): the same bus as events.PLogEventBus.
package app.bus

typealias LogEventBus = events.PLogEventBus
