/*
 * A Thread that either idles forever at low priority or runs a Runnable at reduced priority. Which
 * constructor built it fixes the mode.
 */
package app.utils;

import android.os.Process;

public final class PriorityThread extends Thread
{
    /**
     * 0 for the group-and-name constructor, 1 for the Runnable constructor; run switches on this
     * value.
     */
    public final int mode;

    public PriorityThread(ThreadGroup parameterThreadGroup, String parameterString)
    {
        super(parameterThreadGroup, parameterString);
        mode = 0;
    }

    public PriorityThread(Runnable parameterRunnable)
    {
        super(parameterRunnable);
        mode = 1;
    }

    @Override
    public final void run()
    {
        switch (mode)
        {
            case 0:
                // Idles forever at the lowest priority.
                Process.setThreadPriority(19);
                synchronized (this)
                {
                    try
                    {
                        while (true)
                        {
                            // wait releases this thread's monitor, so other code can still lock
                            // it; only an interrupt ends the loop and then the thread.
                            wait();
                        }
                    }
                    catch (InterruptedException ignored) {}
                }
            return;

            default:
                // Sets nice value 9, a lower priority than the default of 0, then runs the
                // supplied Runnable.
                Process.setThreadPriority(9);
                super.run();
        }
    }

}
