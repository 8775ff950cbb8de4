/*
 * Robolectric tests for the static page switcher: each test hosts a FrameLayout root in a fresh
 * activity, registers three plain views as pages with ids 0 to 2, then drives startFrom, go, goTo
 * and back and checks which single child the root holds and which animation each page carries. The
 * animations and registrations are static state shared across tests, so setUp reinitialises the
 * root and resets the custom-id map before adding pages. Every test calls startFrom before
 * navigating.
 */
package com.dradarix.multipleviewswitcher;

import static com.dradarix.multipleviewswitcher.ViewController.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ViewControllerTest {
    private FrameLayout root;
    private View[] pages;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
        initRootView(activity, root);
        pages = new View[]{new View(activity), new View(activity), new View(activity)};
        addChildViewWithCustomID(new HashMap<>()); // an earlier test may have left a custom map
        addChildView(pages);
    }

    /**
     * The root must hold exactly one child and it must be this same instance, so the previous page
     * has to be removed rather than left behind the new one.
     */
    private void assertShows(View page) {
        assertEquals(1, root.getChildCount());
        assertSame(page, root.getChildAt(0));
    }

    @Test
    public void initRootViewLoadsSlidesAndStartFromShowsPage() {
        for (Animation a : new Animation[]{rightInAnimation, leftOutAnimation, leftInAnimation, rightOutAnimation})
            assertTrue(a instanceof TranslateAnimation);
        startFrom(1);
        assertShows(pages[1]);
    }

    @Test
    public void goStepsToNextPageAndStaysOnLast() {
        startFrom(0);
        go(rightInAnimation, leftOutAnimation);
        assertShows(pages[1]);
        assertSame(rightInAnimation, pages[1].getAnimation());
        assertSame(leftOutAnimation, pages[0].getAnimation());
        // From page 1 the first call reaches page 2, and the second finds no id 3, so page 2 stays
        // shown.
        go(rightInAnimation, leftOutAnimation);
        go(rightInAnimation, leftOutAnimation);
        assertShows(pages[2]);
    }

    @Test
    public void goToShowsPageOfId() {
        startFrom(0);
        goTo(2, leftInAnimation, rightOutAnimation);
        assertShows(pages[2]);
    }

    @Test
    public void backReturnsToPageShownBefore() {
        startFrom(0);
        go(rightInAnimation, leftOutAnimation);
        goTo(2, rightInAnimation, leftOutAnimation);
        back(leftInAnimation, rightOutAnimation);
        assertShows(pages[1]);
        assertSame(leftInAnimation, pages[1].getAnimation());
        // A second back is expected to keep page 1 shown rather than return to page 0.
        back(leftInAnimation, rightOutAnimation);
        assertShows(pages[1]);
    }

    @Test
    public void goToReachesCustomId() {
        HashMap<Integer, View> custom = new HashMap<>();
        custom.put(10, pages[0]);
        custom.put(20, pages[1]);
        // Keys 10 and 20 become the page ids, so startFrom and goTo take them in place of array
        // positions.
        addChildViewWithCustomID(custom);
        startFrom(10);
        goTo(20, rightInAnimation, leftOutAnimation);
        assertShows(pages[1]);
    }

    @Test
    public void goAndBackStayOffUnregisteredIds() {
        startFrom(0);
        go(rightInAnimation, leftOutAnimation);
        HashMap<Integer, View> custom = new HashMap<>();
        custom.put(1, pages[1]);
        custom.put(3, pages[0]);
        custom.put(4, pages[2]);
        // Page 1 keeps id 1, so go is expected not to skip ahead to the registered id 3.
        addChildViewWithCustomID(custom);
        back(leftInAnimation, rightOutAnimation); // id 0 is no longer registered
        go(rightInAnimation, leftOutAnimation); // nor is id 2
        assertShows(pages[1]);
    }
}
