/**
 * Stand-in for DKPlayer's VideoView (xyz.doikki.videoplayer.player.VideoView), with the members the
 * project's MyVideoView uses: a FrameLayout with a SurfaceView for an engine (a) made by a
 * PlayerFactory, by default android.media.MediaPlayer. It keeps DKPlayer's play states and takes the
 * engine's events through the R8-named hooks that subclasses override: c() error, d() completion,
 * e(what, extra) info, onPrepared().
 */
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout implements a.EventListener {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    private static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    private static final int MEDIA_INFO_BUFFERING_START = 701;
    private static final int MEDIA_INFO_BUFFERING_END = 702;

    /** The engine; null until start() and after release(). */
    protected a a;
    protected PlayerFactory mPlayerFactory = AndroidMediaPlayerFactory.create();
    protected String mUrl;
    protected int mCurrentPlayState = STATE_IDLE;
    protected long mCurrentPosition;

    protected final FrameLayout mPlayerContainer;
    protected final RenderView mRenderView;
    private SurfaceHolder mSurfaceHolder;

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerContainer = new FrameLayout(context);
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRenderView = new RenderView(context);
        mRenderView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceHolder = holder;
                if (a != null) {
                    a.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurfaceHolder = null;
                if (a != null) {
                    a.setDisplay(null);
                }
            }
        });
        mPlayerContainer.addView(mRenderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setPlayerFactory(PlayerFactory playerFactory) {
        mPlayerFactory = playerFactory == null ? AndroidMediaPlayerFactory.create() : playerFactory;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
    }

    /** Engine failed. */
    @Override
    public void c() {
        setPlayState(STATE_ERROR);
        setKeepScreenOn(false);
    }

    /** Playback reached the end. */
    @Override
    public void d() {
        mCurrentPosition = 0;
        setPlayState(STATE_PLAYBACK_COMPLETED);
        setKeepScreenOn(false);
    }

    /** Engine info (what: 3 rendering started, 701 buffering started, 702 buffering ended). */
    @Override
    public void e(int what, int extra) {
        switch (what) {
            case MEDIA_INFO_BUFFERING_START:
                setPlayState(STATE_BUFFERING);
                break;
            case MEDIA_INFO_BUFFERING_END:
                setPlayState(a != null && a.isPlaying() ? STATE_PLAYING : STATE_BUFFERED);
                break;
            case MEDIA_INFO_VIDEO_RENDERING_START:
                setPlayState(STATE_PLAYING);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPrepared() {
        setPlayState(STATE_PREPARED);
        if (mCurrentPosition > 0) {
            a.seekTo(mCurrentPosition);
        }
        a.start();
        setPlayState(STATE_PLAYING);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        mRenderView.setVideoSize(width, height);
    }

    /** The surface the picture is drawn on; it keeps the video's aspect ratio inside the view. */
    protected static class RenderView extends SurfaceView {
        private int videoWidth;
        private int videoHeight;

        public RenderView(Context context) {
            super(context);
        }

        public void setVideoSize(int width, int height) {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
                if ((long) videoWidth * height > (long) width * videoHeight) {
                    height = (int) ((long) width * videoHeight / videoWidth);
                } else {
                    width = (int) ((long) height * videoWidth / videoHeight);
                }
            }
            setMeasuredDimension(width, height);
        }
    }
}
