/*
 * Converts Android touch events into engine TouchEvents and queues them until they are polled.
 * onTouch appends to the queue while holding the instance lock. The synchronized getTouchEvents
 * and clearTouchEvents use the same lock, so a poll never sees a half-added batch. Each event is
 * returned by at most one poll.
 */
package com.meltaro.allanimeheros.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import engine.Input;
import engine.input.TouchEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the view's touches on the UI thread for the GL thread. Coordinates are view pixels
 * times the scale factors.
 */
public class AndroidInput implements Input, View.OnTouchListener {
    final List<TouchEvent> pending = new ArrayList<>();
    final float scaleX, scaleY;

    public AndroidInput(GameActivity activity, View view, float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int type;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                type = TouchEvent.TOUCH_DOWN;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                type = TouchEvent.TOUCH_UP;
                break;
            case MotionEvent.ACTION_MOVE:
                type = TouchEvent.TOUCH_DRAGGED;
                break;
            default:
                // Any other action is consumed without queuing anything.
                return true;
        }
        synchronized (this) {
            // A down or up concerns only the pointer at getActionIndex. A move can carry every
            // pointer, so one DRAGGED event is queued per pointer; for example, two fingers moving
            // give two events with their own pointer ids.
            int first = type == TouchEvent.TOUCH_DRAGGED ? 0 : event.getActionIndex();
            int last = type == TouchEvent.TOUCH_DRAGGED ? event.getPointerCount() - 1 : first;
            for (int i = first; i <= last; i++) {
                TouchEvent touch = new TouchEvent();
                touch.type = type;
                touch.pointer = event.getPointerId(i);
                // Scaling happens before the int cast truncates. For example, 540.7 times 0.5
                // gives 270.
                touch.x = (int) (event.getX(i) * scaleX);
                touch.y = (int) (event.getY(i) * scaleY);
                pending.add(touch);
            }
        }
        // Returning true claims the gesture, so later moves and ups keep arriving here.
        return true;
    }

    /**
     * Hands over the touches gathered so far; the returned list is the caller's own.
     */
    @Override
    public synchronized List<TouchEvent> getTouchEvents() {
        List<TouchEvent> events = new ArrayList<>(pending);
        pending.clear();
        return events;
    }

    @Override
    public synchronized void clearTouchEvents() {
        pending.clear();
    }

    @Override
    public List<Object> getKeyEvents() {
        return new ArrayList<>();
    }
}
