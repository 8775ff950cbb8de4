/*
 * Shows one page at a time inside a single FrameLayout by switching between views kept in a static
 * id-to-view map. initRootView must run first: it stores the container and loads the slide and
 * fade animations. Views are registered with ids, startFrom places the first one, and goTo, go and
 * back swap the container's contents while recording the current and previous ids. Every
 * registered view plays the shared inAnimation when it is attached, so each switch sets that field
 * before it adds the new view.
 */
package com.dradarix.multipleviewswitcher;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class ViewController {
    private static FrameLayout rootView;
    private static HashMap<Integer,View> childViews = new HashMap<>();
    /**
     * showingPageId and lastShowPageId hold map keys and both start at 0, so back does nothing
     * until a switch has recorded a different previous id.
     */
    private static int showingPageId = 0;
    private static int lastShowPageId = 0;
    public static Animation rightInAnimation;
    public static Animation rightOutAnimation;
    public static Animation leftInAnimation;
    public static Animation leftOutAnimation;
    /**
     * The attach listeners read this when a view is attached. It starts as the platform fade-in
     * and is replaced by each switch's in-animation.
     */
    private static Animation inAnimation;

    public static void initRootView(Context context,FrameLayout frameLayout){
        rootView = frameLayout;
        rightInAnimation = AnimationUtils.loadAnimation(context,R.anim.right_in);
        leftOutAnimation = AnimationUtils.loadAnimation(context,R.anim.left_out);

        leftInAnimation = AnimationUtils.loadAnimation(context,R.anim.left_in);
        rightOutAnimation = AnimationUtils.loadAnimation(context,R.anim.right_out);

        inAnimation = AnimationUtils.loadAnimation(context,android.R.anim.fade_in);
    }

    public static void addChildView(View...views){
        for(int i = 0;i< views.length;i++){
            // Ids are array positions 0 to n-1. The map is not cleared, so earlier views with
            // higher ids stay registered, and a view passed twice gets two listeners.
            childViews.put(i,views[i]);
            views[i].addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.startAnimation(inAnimation);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {

                }
            });
        }
    }

    public static void addChildViewWithCustomID(HashMap<Integer,View> childViewsWithID){
        // Replaces the whole map rather than merging; go() still steps by id+1, so it stops at a
        // gap in the custom ids.
        childViews = childViewsWithID;
        for(Map.Entry<Integer,View> entry:childViewsWithID.entrySet()){
            entry.getValue().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.startAnimation(inAnimation);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {

                }
            });
        }
    }

    public static void startFrom(int position){
        // Adds without removing anything, so it expects an empty container; the previous id is
        // left unchanged.
        rootView.addView(childViews.get(position));
        showingPageId = position;
    }

    public static void goTo(int position,Animation viewInAnimation,Animation viewOutAnimation){
        // Set before addView so that the attach listener plays this animation on the new page.
        inAnimation = viewInAnimation;
        if(rootView.getChildCount()>0) {
            lastShowPageId = showingPageId;
            childViews.get(showingPageId).startAnimation(viewOutAnimation);
            rootView.removeAllViews();
        }
        rootView.addView(childViews.get(position));
        showingPageId = position;
    }

    public static void go(Animation viewInAnimation,Animation viewOutAnimation){
        // Stops at the last id or at a gap in the ids; with an empty map nothing happens.
        if(childViews.containsKey(showingPageId+1)) {
            lastShowPageId = showingPageId;
            childViews.get(showingPageId).startAnimation(viewOutAnimation);
            inAnimation = viewInAnimation;
            if(rootView.getChildCount()>0)
                rootView.removeAllViews();
            showingPageId++;
            rootView.addView(childViews.get(showingPageId));
        }
    }

    public static void back(Animation viewInAnimation,Animation viewOutAnimation){
        // Only one step of history is kept: after back the two ids are equal, so a second back
        // does nothing until another switch. Example: go from 0 to 1 sets the previous id to 0,
        // back shows 0, and a further back is skipped.
        if(showingPageId!=lastShowPageId && childViews.containsKey(lastShowPageId)) {
            childViews.get(showingPageId).startAnimation(viewOutAnimation);
            inAnimation = viewInAnimation;
            if(rootView.getChildCount()>0)
                rootView.removeAllViews();
            showingPageId = lastShowPageId;
            rootView.addView(childViews.get(showingPageId));
        }
    }

}
