package com.dynatrace.android.agent;

import java.util.Collection;
import java.util.Vector;

/**
 * A utility class which is used to store the current {@link Action} to the
 * thread.
 */
public final class ActionStore
{
    /**
     * The constant <code>actionThreadLocal</code>. Stores the current
     * <p>
     * {@link Action}.
     */
    public static final ThreadLocal actionThreadLocal;
    public static final String ACTION_KEY = "dtxActionThreadLocal";

    static
    {
        boolean debugEnabled = AgentFlags.debugEnabled;

        // Each thread lazily gets its own empty Vector of actions.
        actionThreadLocal = new ThreadLocal()
        {
            @Override
            public final Object initialValue()
            {
                return new Vector<Action>();
            }
        };
    }

    /**
     * Removes the finished actions from the current thread's list.
     */
    public static final synchronized void removeFinished()
    {
        // The copy fixes the loop bound, while removal shrinks the live list, so the index can
        // skip the element after each one removed.
        Vector old = new Vector((Collection) actionThreadLocal.get());

        for (int i = 0; i < old.size(); i++) {
            try {
                // Reads from the live list; the catch stops the loop once i passes its shrinking
                // end.
                Action action = (Action) ((Vector)actionThreadLocal.get()).get(i);
                if (action != null && action.finished)
                {
                    ((Vector)actionThreadLocal.get()).remove(action);
                }
            }
            catch (ArrayIndexOutOfBoundsException e) {
                // the list got shorter than the copy
                break;
            }
        }
        old.clear();
    }
}
