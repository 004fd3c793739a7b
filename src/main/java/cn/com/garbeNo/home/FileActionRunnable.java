/*
 * Runnable bundling a HelloActivity_ and a File; running it passes both to
 * HelloActivity_.access$100 on whatever thread executes it.
 */
package cn.com.garbeNo.home;

import java.io.File;

class FileActionRunnable
    implements Runnable
{

    private final File file;
    final HelloActivity_ activity;

    FileActionRunnable(HelloActivity_ helloactivity_, File file1)
    {
        super();
        activity = helloactivity_;
        file = file1;
    }

    public void run()
    {
    	HelloActivity_.access$100(activity, file);
    }
}
