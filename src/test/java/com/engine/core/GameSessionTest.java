/*
 * Checks GameSession against the mocked platform services that GameTestSupport provides. One test
 * covers how skipToNext walks a track's entries. Another checks that listeners get the message
 * prepared before dispatch. The others check that log lines pass only while logging is on and that
 * debug mode follows a landscape camera. startGame() runs before each test.
 */
package com.engine.core;

import static com.telnetra.build.house.tower.maniacity.GameTestSupport.services;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.engine.app.BaseScreen;
import com.telnetra.build.house.tower.maniacity.GameTestSupport;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.mockito.InOrder;

public class GameSessionTest {
    private GameSession session;

    @Before
    public void start() {
        GameTestSupport.startGame();
        session = GameSession.getInstance();
    }

    @Test
    public void skipToNextPassesOwnEntriesThenSkippedOnesButNeverTheLast() {
        Track track = new Track();
        // An empty track leaves the index where it started.
        assertEquals(2, session.skipToNext(track, 2));
        track.entries.addAll(Arrays.asList("tm", "tm", "installed", "other", "last"));
        doReturn(true).when(services).shouldSkip("installed");
        // Starting at 0, the walk passes the two "tm" entries and the skipped "installed" entry
        // and stops at index 3, "other".
        assertEquals(3, session.skipToNext(track, 0));
        doReturn(true).when(services).shouldSkip("other");
        doReturn(true).when(services).shouldSkip("last");
        // With every later entry skipped, the walk stops at index 4, the last entry, and does not
        // run off the end.
        assertEquals(4, session.skipToNext(track, 0));
    }

    @Test
    public void notifyListenersPreparesBeforeDispatching() {
        Message message = new Message("hello");
        boolean[] heard = new boolean[1];
        session.notifyListeners(m -> heard[0] = m.prepared, message);
        // The listener sees the message already marked prepared, and the in-order check confirms
        // that prepare ran before dispatch.
        assertTrue(heard[0]);
        InOrder order = inOrder(services);
        order.verify(services).prepare(org.mockito.ArgumentMatchers.any(), org.mockito.ArgumentMatchers.eq(message));
        order.verify(services).dispatch(org.mockito.ArgumentMatchers.any(), org.mockito.ArgumentMatchers.eq(message));
    }

    @Test
    public void logIsDroppedWhileLoggingIsOff() {
        session.log("quiet");
        verify(services, never()).log("quiet");
        session.settings.logging = true;
        session.log("loud");
        verify(services).log("loud");
    }

    @Test
    public void checkDebugIsTrueOnlyForALandscapeCamera() {
        assertFalse(GameSession.checkDebug());
        BaseScreen.camera.viewportWidth = 854;
        BaseScreen.camera.viewportHeight = 480;
        // 854 by 480 is wider than tall, so checkDebug returns true and also sets the static
        // isDebug.
        assertTrue(GameSession.checkDebug() && GameSession.isDebug);
        BaseScreen.camera.viewportHeight = 854;
        assertFalse(GameSession.checkDebug());
    }
}
