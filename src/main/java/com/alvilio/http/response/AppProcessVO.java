/*
 * Write-only holder: all six fields have setters and none has a getter, so values stored here
 * cannot be read back through this class. The int fields hold 0 and processName holds null until
 * set.
 */
package com.alvilio.http.response;

/**
 * App activation progress read from a BigBangReceiver broadcast.
 */
public class AppProcessVO
{
    private int score;

    private String processName;

    private int processTime;

    private int status;

    private int from;

    private int runTime;

    public void setScore(int score)
    {
        this.score = score;
    }

    public void setProcessName(String processName)
    {
        this.processName = processName;
    }

    public void setProcessTime(int processTime)
    {
        this.processTime = processTime;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setFrom(int from)
    {
        this.from = from;
    }

    public void setRunTime(int runTime)
    {
        this.runTime = runTime;
    }
}
