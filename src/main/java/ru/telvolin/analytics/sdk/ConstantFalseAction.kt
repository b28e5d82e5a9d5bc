/*
 * Wraps an action as a Boolean function that runs it and then returns false.
 */
package ru.telvolin.analytics.sdk

/**
 * Заўсёды вяртае значэнне false
 */
internal class ConstantFalseAction(val action: DecorViewListenerAction) : () -> Boolean {
    override fun invoke(): Boolean {
        action.invoke()
        return false
    }
}
