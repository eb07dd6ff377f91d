package com.mivivik.engine.content.actions

import com.mivivik.engine.base.actions.ActionContext
import com.inverce.mod.core.Log

import java.io.IOException

class InvalidAction(val message: String = "This might be due to incorrect type or json format") : EmptyAction() {
    override fun invoke(context: ActionContext) {
        // A new IOException is passed only to add a stack trace to the log entry; nothing is
        // thrown.
        Log.e("Invoked invalid action: $message", IOException())
    }

    override fun toString(): String {
        return "InvalidAction(message='$message')"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as InvalidAction

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Starts from the class-based hash of EmptyAction and mixes in the message in the usual
        // 31-multiplier way.
        result = 31 * result + message.hashCode()
        return result
    }
}
