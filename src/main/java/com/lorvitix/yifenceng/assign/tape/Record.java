package com.lorvitix.yifenceng.assign.tape;

/**
 * One voice recording: the file it was saved to, its length in seconds and whether it is playing
 * now.
 */
public class Record {
    private String path;
    private int second;
    private boolean playing;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
