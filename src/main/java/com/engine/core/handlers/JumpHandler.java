/*
 * Holds a game session reference and has no behaviour of its own.
 */
package com.engine.core.handlers;

import com.engine.core.GameSession;

public final class JumpHandler {
    public final GameSession session;

    public JumpHandler(GameSession session) {
        this.session = session;
    }
}
