/*
 * Declares, as an abstract base, the operations a player implementation must provide, with no
 * state or behaviour of its own: setup through init, display and data-source calls, playback
 * control from prepareAsync through release, stream and bitrate queries, seeking and position
 * reads, and one setter per listener type. Callers hold a subclass instance and drive it only
 * through these signatures, so any order between calls is fixed by the subclass, not here.
 */
package dorlelio.co.jp.bgncustomplayer;

import android.view.SurfaceHolder;

import dorlelio.co.jp.bgncustomplayer.listener.OnBufferingUpdateListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnCompletionListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnDispStartListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnErrorListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnInfoListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnKeyEnableListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnPlayerErrorListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnPreparedListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnSeekCompleteListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnVideoSizeChangedListener;

/**
 * Every member is abstract, so a subclass must implement all of them before it can be
 * instantiated, and adding a method here breaks every existing subclass until it implements it
 * too.
 */
public abstract class BGNPlayerClass {


    abstract public int init(String param);
    abstract public void setDisplay(SurfaceHolder sh);
    abstract public void setScreenOnWhilePlaying(boolean screenOn);
    abstract public void setDataSource(String path);
    /**
     * The setDataSource overloads add isUseRep, buffersize and updateCount one at a time; a
     * subclass decides what the shorter forms use in place of the missing arguments.
     */
    abstract public void setDataSource(String path, boolean isUseRep);
    abstract public void setDataSource(String path, boolean isUseRep, int buffersize);
    abstract public void setDataSource(String path, boolean isUseRep, int buffersize, int updateCount);
    abstract public void prepareAsync();
    abstract public void start();
    abstract public void changeABR(int bitrate);
    abstract public void changeABR(int width, int height);
    abstract public void changeABRBandWidth(int bandWidth);
    abstract public void changeABRBandWidth(int brand, int trackIndex);
    abstract public long getBufferTimePositionWithLong();
    abstract public int getBufferTimePosition();
    abstract public void pause();
    abstract public void stop();
    abstract public void reset();
    abstract public void release();

    abstract public int getABSMode();
    abstract public int getHLSMode();
    abstract public int getVideoWidth();
    abstract public int getVideoHeight();
    abstract public int getVideoLevel();
    abstract public int getVideoBitRate();
    abstract public int getVideoProfile();

    abstract public void setUserAgentParam(String param);
    /**
     * With both seekTo overloads present, an int argument binds to the int form and a long
     * argument to the long form, so callers reach different methods depending only on the
     * argument's static type.
     */
    abstract public void seekTo(int msec);
    abstract public void seekTo(long msec);
    /**
     * The two deprecated int getters sit beside getCurrentPositionLongValue and
     * getDurationLongValue, which return long.
     */
    @Deprecated
    abstract public int getCurrentPosition();
    @Deprecated
    abstract public int getDuration();

    abstract public long getCurrentPositionLongValue();
    abstract public long getDurationLongValue();

    abstract public long getPositionInWindowMsWithTimeline();

    abstract public void setOnPlayerErrorListener(OnPlayerErrorListener listener);

    abstract public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    abstract public void setOnCompletionListener(OnCompletionListener listener);
    abstract public void setOnErrorListener(OnErrorListener listener);
    abstract public void setOnSeekCompleteListener(OnSeekCompleteListener listener);
    abstract public void setOnInfoListener(OnInfoListener listener);
    abstract public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);
    abstract public void setOnPreparedListener(OnPreparedListener listener);
    abstract public void setOnDispStartListener(OnDispStartListener listener);
    abstract public void setOnKeyEnableListener(OnKeyEnableListener listener);

    abstract public boolean isPlaying();
    /**
     * The changePlayList overloads return boolean and mirror the setDataSource parameter sets,
     * except that there is no form taking only the URL and isUseRep.
     */
    abstract public boolean changePlayList(String playLiliUrl);
    abstract public boolean changePlayList(String playLiliUrl, boolean isUseRep, int buffersize);
    abstract public boolean changePlayList(String playLiliUrl, boolean isUseRep, int buffersize, int updateCount);
    abstract public int getNumABR();
    abstract public void setABSMode(boolean isABSOn);
    abstract public boolean isKeyEnable();

    /**
     * These three take an index and each return an int array; the array's length and contents are
     * set by the subclass.
     */
    abstract public int[] getDataWidth(int index);
    abstract public int[] getDataHeigth(int index);
    abstract public int[] getDataABR(int index);

    abstract public long getTotalReceiveSize();
    abstract public long getTotalReceiveSize(int index);

}
