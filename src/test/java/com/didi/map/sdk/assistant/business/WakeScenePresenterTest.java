/*
 * Drives WakeScenePresenter through enterScene and end with three small test doubles: a Presenter
 * that keeps the last scene event, a View that hands its listener back and can be marked
 * destroyed, and a Host that is both a context and a HostView. The tests show that enterScene
 * stores the scene, tag and view and wires the view's listener to onSceneEvent. The retain time is
 * read from the context only when that context is a HostView.
 */
package com.didi.map.sdk.assistant.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ContextWrapper;

import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.ui.AssistantView;
import com.didi.map.sdk.assistant.ui.HostView;
import com.didi.map.sdk.assistant.ui.SceneEvent;
import com.didi.map.sdk.assistant.ui.WakeScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WakeScenePresenterTest {

    /**
     * Keeps the event and extra that arrive through onSceneEvent so the test can see what the
     * view's listener forwarded; no action results are sent here.
     */
    static class Presenter extends WakeScenePresenter {
        SceneEvent lastEvent;
        int lastExtra;

        @Override
        protected void onSceneEvent(SceneEvent type, int extra) {
            lastEvent = type;
            lastExtra = extra;
        }

        @Override
        public void onActionResult(ActionResult actionResult) {
        }
    }

    static class View implements AssistantView {
        ViewListener listener;
        boolean destroyed;

        @Override
        public boolean isDestroyed() {
            return destroyed;
        }

        @Override
        public void setViewListener(ViewListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Wraps the test application so it can be passed as the context while also reporting a fixed
     * remaining time of 4200.
     */
    static class Host extends ContextWrapper implements HostView {
        Host() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public long getRemainTime() {
            return 4200L;
        }
    }

    @Test
    public void enterSceneBindsViewAndHost() {
        Presenter presenter = new Presenter();
        View view = new View();
        WakeScene scene = new WakeScene();
        presenter.enterScene(new Host(), "tag1", scene, null, view);

        assertSame(scene, presenter.getScene());
        assertSame(scene, presenter.getCurrentScene());
        assertEquals("tag1", presenter.getSceneTag());
        assertSame(view, presenter.getActiveView());
        assertEquals(4200L, presenter.getWakeSceneRetainTime());

        SceneEvent event = new SceneEvent();
        view.listener.onSceneEvent(event, 3);
        assertSame(event, presenter.lastEvent);
        assertEquals(3, presenter.lastExtra);

        // Only the view's own flag changes here, yet getActiveView turns null, so the presenter
        // checks isDestroyed when asked.
        view.destroyed = true;
        assertNull(presenter.getActiveView());
        // end clears the current scene and puts the retain time back to -1.
        presenter.end();
        assertNull(presenter.getCurrentScene());
        assertEquals(-1L, presenter.getWakeSceneRetainTime());
    }

    @Test
    public void noHostOrNullViewKeepsDefaults() {
        Presenter presenter = new Presenter();
        View view = new View();
        // The bare application is not a HostView, so no remaining time is read and the retain time
        // keeps its default of -1.
        presenter.enterScene(RuntimeEnvironment.getApplication(), "a", new WakeScene(), null, view);
        assertEquals(-1L, presenter.getWakeSceneRetainTime());
        // A null view does not replace the view bound by the earlier enterScene.
        presenter.enterScene(RuntimeEnvironment.getApplication(), "b", new WakeScene(), null, null);
        assertSame(view, presenter.getActiveView());
    }
}
