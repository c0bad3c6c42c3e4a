/*
 * Turns raw touch events into remote-control key commands. A host view forwards each MotionEvent
 * to onTouchEvent, which dispatches by action to handlers that share per-touch state: first down
 * point, recorded path, finger count and the type recognised so far. Swipes and pinches are
 * classified during movement, long press by a delayed runnable on the main looper, double tap on
 * the second down, and circle, L and Z shapes from the path at ACTION_UP. Each recognised gesture
 * passes through handleGestureDetected, which notifies the optional callback and then sends a
 * mapped single command or a timed command sequence through SmartRemoteManager. Per-touch state is
 * reset on UP and CANCEL, while the tap record and the mappings persist until destroy.
 */
package com.github.tvbox.osc.remote;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 手势遥控器
 * 
 * 功能：
 * 1. 支持多种手势类型
 * 2. 手势映射到遥控器命令
 * 3. 支持自定义手势扩展
 * 
 * 默认手势映射：
 * - 上滑/下滑/左滑/右滑：方向键
 * - 双击：确认键
 * - 双指捏合/张开：音量减/音量加
 * - 顺时针画圈：播放/暂停
 * - L字形：返回 + 主页
 * - 长按：菜单操作
 */
public class GestureRemoteController {
    private static final String TAG = "GestureRemoteController";
    
    // 上下文和依赖
    private Context mContext;
    /**
     * Receives every mapped command through sendRemoteKeyHighPriority, both directly and from
     * callbacks posted to the main looper; set once in the constructor.
     */
    private SmartRemoteManager remoteManager;
    
    // 手势识别配置
    private float minSwipeDistance = 100; // 最小滑动距离 (px)
    private float minSwipeVelocity = 100; // 最小滑动速度 (px/s)
    /**
     * Delay before longPressRunnable fires after a down; a move beyond the touch slop or a second
     * finger must arrive within this window to prevent it.
     */
    private long longPressTimeout = 500; // 长按超时时间 (ms)
    /**
     * Compared against the time between two successive ACTION_DOWN events, not between an up and a
     * down, so a tap released after 200 ms and followed by a down 80 ms later still counts (280 ms
     * < 300).
     */
    private long doubleTapTimeout = 300; // 双击超时时间 (ms)
    /**
     * Minimum change in px, in either direction, of the distance between the first two pointers
     * before a pinch is reported.
     */
    private float pinchThreshold = 50; // 捏合手势阈值
    /**
     * Lower bound for half the smaller side of the path's bounding box; a 150 x 300 px trace gives
     * 75 and is rejected.
     */
    private float circleRadius = 80; // 画圈手势最小半径
    
    // 手势命令映射
    private Map<GestureType, String> gestureCommandMap = new ConcurrentHashMap<>();
    /**
     * Ordered key lists sent 200 ms apart; used only for types absent from gestureCommandMap.
     */
    private Map<GestureType, List<String>> gestureCommandSequenceMap = new ConcurrentHashMap<>();
    
    // 当前手势状态
    private boolean isGestureInProgress = false;
    /**
     * Null means nothing recognised yet, which is also the condition that lets the long-press
     * runnable fire; later moves may overwrite it (direction changes, pinch flips), and
     * handleActionUp may replace null or a swipe with a shape.
     */
    private GestureType currentGestureType = null;
    /**
     * Pointer-0 positions from the down, every move and the up; shape recognition at ACTION_UP
     * reads it, and each result receives a copy.
     */
    private List<PointF> currentPath = new ArrayList<>();
    private long gestureStartTime = 0;
    /**
     * Anchor for swipe displacement, the touch-slop check and every result's start point; set only
     * on ACTION_DOWN.
     */
    private PointF firstDownPoint = new PointF();
    /**
     * Updated at the end of single-finger moves only; supplies the position reported for a long
     * press.
     */
    private PointF lastMovePoint = new PointF();
    /**
     * Set to 1 on down, to the event's pointer count on pointer down, and to the number of tracked
     * pointers left on pointer up; 2 selects pinch detection and 3 or more multi-finger swipe.
     */
    private int currentFingerCount = 0;
    /**
     * Time and position of the previous non-double-tap ACTION_DOWN; resetGestureState leaves them
     * untouched so they carry over between touches.
     */
    private long lastTapTime = 0;
    private PointF lastTapPoint = new PointF();
    
    // 多指跟踪
    private Map<Integer, PointF> activePointers = new HashMap<>();
    /**
     * Baseline distance between pointer indices 0 and 1, captured when the count reaches exactly
     * two; pinch change is measured against it.
     */
    private float initialPointerDistance = 0;
    
    // 速度跟踪
    private VelocityTracker velocityTracker;
    
    // 监听回调
    private GestureCallback gestureCallback;
    
    // UI 线程处理器
    private Handler mainHandler;
    
    // 长按检测
    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            // Long press only takes effect while the touch is still active and nothing else has
            // been recognised. An ACTION_MOVE beyond the touch slop, or with several fingers,
            // removes this callback within the 500 ms window and so prevents it.
            if (isGestureInProgress && currentGestureType == null) {
                currentGestureType = GestureType.LONG_PRESS;
                if (gestureCallback != null) {
                    gestureCallback.onGestureStarted(GestureType.LONG_PRESS);
                }
                Log.d(TAG, "检测到长按手势");
                
                // 立即识别长按手势
                GestureResult result = createGestureResult(
                        GestureType.LONG_PRESS, 
                        lastMovePoint.x, 
                        lastMovePoint.y
                );
                // Reported here rather than at ACTION_UP, which skips LONG_PRESS so the gesture is
                // not reported twice.
                handleGestureDetected(result);
            }
        }
    };

    /**
     * 手势类型枚举
     */
    public enum GestureType {
        // 基本手势
        SWIPE_UP,           // 上滑
        SWIPE_DOWN,         // 下滑
        SWIPE_LEFT,         // 左滑
        SWIPE_RIGHT,        // 右滑
        PINCH_IN,           // 捏合 (缩小)
        PINCH_OUT,          // 张开 (放大)
        DOUBLE_TAP,         // 双击
        LONG_PRESS,         // 长按
        CIRCLE_CLOCKWISE,   // 顺时针画圈
        CIRCLE_COUNTER,     // 逆时针画圈
        L_SHAPE,            // L字形
        Z_SHAPE,            // Z字形
        
        // 多指手势
        MULTI_FINGER_SWIPE, // 多指滑动
        
        // 自定义手势
        CUSTOM_PATTERN      // 自定义图案
    }
    
    /**
     * 手势结果类
     */
    public static class GestureResult {
        public GestureType type;           // 手势类型
        public PointF startPoint;          // 起始点
        public PointF endPoint;            // 结束点
        public float distance;             // 距离 (px)
        /**
         * Only results built in handleActionUp get a measured value; double taps and long presses
         * keep 0.
         */
        public float velocity;             // 速度 (px/s)
        public long duration;              // 持续时间 (ms)
        public int fingerCount;            // 手指数量
        /**
         * Holds a copy of the live path taken at creation, so clearing the live path afterwards
         * does not empty it.
         */
        public List<PointF> path;          // 手势路径
        public Map<String, Object> extras; // 额外数据
        
        public GestureResult(GestureType type) {
            this.type = type;
            this.path = new ArrayList<>();
            this.extras = new HashMap<>();
        }
    }
    
    /**
     * 手势回调接口
     */
    public interface GestureCallback {
        // 检测到手势
        void onGestureDetected(GestureResult result);
        
        // 手势开始
        void onGestureStarted(GestureType gestureType);
        
        // 手势进行中 (实时反馈)
        void onGestureProgress(GestureType gestureType, float progress);
        
        // 手势取消
        void onGestureCancelled(GestureType gestureType);
    }
    
    /**
     * 构造函数
     */
    public GestureRemoteController(Context context, SmartRemoteManager remoteManager) {
        this.mContext = context;
        this.remoteManager = remoteManager;
        // Long-press detection and command sequences are posted here, so they run on the main
        // thread whichever thread delivers touch events.
        this.mainHandler = new Handler(Looper.getMainLooper());
        
        // 初始化默认手势映射
        initDefaultGestureMappings();
        
        Log.d(TAG, "GestureRemoteController 初始化完成");
    }
    
    /**
     * 初始化默认手势映射
     */
    private void initDefaultGestureMappings() {
        // 单命令手势映射
        gestureCommandMap.put(GestureType.SWIPE_UP, "DPAD_UP");
        gestureCommandMap.put(GestureType.SWIPE_DOWN, "DPAD_DOWN");
        gestureCommandMap.put(GestureType.SWIPE_LEFT, "DPAD_LEFT");
        gestureCommandMap.put(GestureType.SWIPE_RIGHT, "DPAD_RIGHT");
        gestureCommandMap.put(GestureType.DOUBLE_TAP, "DPAD_CENTER");
        gestureCommandMap.put(GestureType.LONG_PRESS, "MENU");
        gestureCommandMap.put(GestureType.PINCH_IN, "VOLUME_DOWN");
        gestureCommandMap.put(GestureType.PINCH_OUT, "VOLUME_UP");
        
        // L字形手势序列 (返回首页)
        List<String> lShapeSequence = new ArrayList<>();
        lShapeSequence.add("BACK");
        lShapeSequence.add("HOME");
        gestureCommandSequenceMap.put(GestureType.L_SHAPE, lShapeSequence);
        
        // 顺时针画圈 (播放/暂停)
        List<String> circleClockwiseSequence = new ArrayList<>();
        circleClockwiseSequence.add("MEDIA_PLAY_PAUSE");
        gestureCommandSequenceMap.put(GestureType.CIRCLE_CLOCKWISE, circleClockwiseSequence);
        
        Log.d(TAG, "默认手势映射初始化完成");
    }
    
    /**
     * 添加自定义手势映射
     */
    public void addGestureMapping(GestureType gestureType, String remoteCommand) {
        // Replaces any existing single command for the type; because this map is checked first, it
        // also overrides a sequence mapping for that type.
        gestureCommandMap.put(gestureType, remoteCommand);
        Log.d(TAG, "添加手势映射: " + gestureType + " -> " + remoteCommand);
    }
    
    /**
     * 添加手势序列映射
     */
    public void addGestureSequenceMapping(GestureType gestureType, List<String> commandSequence) {
        // Stores a copy, so later edits to the caller's list have no effect; a single-command
        // mapping for the same type still takes precedence.
        gestureCommandSequenceMap.put(gestureType, new ArrayList<>(commandSequence));
        Log.d(TAG, "添加手势序列映射: " + gestureType + " -> " + commandSequence.size() + " 个命令");
    }
    
    /**
     * 设置手势回调
     */
    public void setGestureCallback(GestureCallback callback) {
        // May be null; every use of the callback is guarded.
        this.gestureCallback = callback;
    }
    
    /**
     * 处理触摸事件
     * 需要在Activity或View中调用
     */
    public boolean onTouchEvent(MotionEvent event) {
        // 初始化速度跟踪
        if (velocityTracker == null) {
            // Obtained lazily because resetGestureState recycles and clears it after each touch;
            // every event, the down included, is added before dispatch so the velocity at
            // ACTION_UP covers the whole touch.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        
        int action = event.getActionMasked();
        // Only meaningful for POINTER_DOWN and POINTER_UP, where the action index names the
        // pointer that changed.
        int pointerId = event.getPointerId(event.getActionIndex());
        
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                return handleActionDown(event);
                
            case MotionEvent.ACTION_POINTER_DOWN:
                return handlePointerDown(event, pointerId);
                
            case MotionEvent.ACTION_MOVE:
                return handleActionMove(event);
                
            case MotionEvent.ACTION_POINTER_UP:
                return handlePointerUp(event, pointerId);
                
            case MotionEvent.ACTION_UP:
                return handleActionUp(event);
                
            case MotionEvent.ACTION_CANCEL:
                return handleActionCancel();
        }
        
        // Other masked actions, such as hover or outside events, are not consumed.
        return false;
    }
    
    /**
     * 处理 ACTION_DOWN
     */
    private boolean handleActionDown(MotionEvent event) {
        // Only one pointer is down at this point, so index 0 is that finger.
        float x = event.getX();
        float y = event.getY();
        
        firstDownPoint.set(x, y);
        lastMovePoint.set(x, y);
        gestureStartTime = System.currentTimeMillis();
        currentFingerCount = 1;
        currentPath.clear();
        currentPath.add(new PointF(x, y));
        
        // 检查双击
        long currentTime = System.currentTimeMillis();
        // A down within 300 ms of the previous down and within the platform double-tap slop
        // becomes DOUBLE_TAP at once; the early return leaves isGestureInProgress false, so this
        // touch's moves and up are ignored, no long press is scheduled and the earlier tap record
        // is kept.
        if (currentTime - lastTapTime < doubleTapTimeout) {
            // 检查距离是否足够小
            if (distance(lastTapPoint, new PointF(x, y)) < 
                ViewConfiguration.get(mContext).getScaledDoubleTapSlop()) {
                // 识别双击
                GestureResult result = createGestureResult(GestureType.DOUBLE_TAP, x, y);
                handleGestureDetected(result);
                return true;
            }
        }
        
        // 记录本次点击
        lastTapTime = currentTime;
        // Recorded on every down that is not a double tap, which is why the timing is
        // down-to-down.
        lastTapPoint.set(x, y);
        
        // 启动长按检测
        mainHandler.postDelayed(longPressRunnable, longPressTimeout);
        
        // Set after scheduling; the runnable, moves and up all check this flag.
        isGestureInProgress = true;
        Log.d(TAG, "手势开始: (" + x + ", " + y + ")");
        return true;
    }
    
    /**
     * 处理 ACTION_POINTER_DOWN (多指按下)
     */
    private boolean handlePointerDown(MotionEvent event, int pointerId) {
        // Includes the pointer going down, so a second finger gives 2.
        currentFingerCount = event.getPointerCount();
        
        // 记录所有指针位置
        for (int i = 0; i < event.getPointerCount(); i++) {
            int id = event.getPointerId(i);
            activePointers.put(id, new PointF(event.getX(i), event.getY(i)));
        }
        
        // 计算初始指针距离 (用于捏合检测)
        if (currentFingerCount == 2) {
            // Runs only on the transition to exactly two pointers; a third finger leaves the
            // earlier baseline in place.
            initialPointerDistance = getPointerDistance(event);
            Log.d(TAG, "双指触控开始，初始距离: " + initialPointerDistance);
        }
        
        return true;
    }
    
    /**
     * 处理 ACTION_MOVE
     */
    private boolean handleActionMove(MotionEvent event) {
        // Moves after a double tap, or with no touch in progress, are not consumed.
        if (!isGestureInProgress) return false;
        
        float x = event.getX();
        float y = event.getY();
        
        // 超出触摸容差时移除长按回调
        if (currentFingerCount >= 2 || distance(firstDownPoint, new PointF(x, y))
                > ViewConfiguration.get(mContext).getScaledTouchSlop()) {
            mainHandler.removeCallbacks(longPressRunnable);
        }
        // Recorded before the multi-finger branch, so two- and three-finger moves also extend the
        // path with pointer-0 positions.
        currentPath.add(new PointF(x, y));
        
        // 多指手势检测
        if (currentFingerCount >= 2) {
            return handleMultiFingerMove(event);
        }
        
        // 单指移动检测
        float dx = x - firstDownPoint.x;
        // Displacement is measured from the first down point, not the last move, so direction
        // reflects the whole drag: dx=120, dy=-40 gives about 126.5 px, above 100, and |dx| > |dy|
        // with dx > 0 gives SWIPE_RIGHT.
        float dy = y - firstDownPoint.y;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        
        // 检测是否达到滑动阈值
        if (distance > minSwipeDistance) {
            // 确定滑动方向
            GestureType swipeType = determineSwipeDirection(dx, dy);
            if (swipeType != null) {
                // onGestureStarted fires on every change of direction; further moves in the same
                // direction stay silent.
                if (currentGestureType != swipeType) {
                    currentGestureType = swipeType;
                    if (gestureCallback != null) {
                        gestureCallback.onGestureStarted(swipeType);
                    }
                    Log.d(TAG, "检测到滑动手势: " + swipeType);
                }
            }
        }
        
        // Multi-finger moves return earlier, so only single-finger moves update this point.
        lastMovePoint.set(x, y);
        return true;
    }
    
    /**
     * 处理 ACTION_POINTER_UP (多指抬起)
     */
    private boolean handlePointerUp(MotionEvent event, int pointerId) {
        // Removing by id and recounting from the map lets a two-finger touch fall back to the
        // single-finger swipe logic once one finger lifts, still measured from the original down
        // point.
        activePointers.remove(pointerId);
        currentFingerCount = activePointers.size();
        
        return true;
    }
    
    /**
     * 处理 ACTION_UP
     */
    private boolean handleActionUp(MotionEvent event) {
        // 移除长按回调
        mainHandler.removeCallbacks(longPressRunnable);
        
        // The long-press callback is removed before this check, so an ignored up still leaves
        // nothing pending.
        if (!isGestureInProgress) return false;
        
        float x = event.getX();
        float y = event.getY();
        // The lift point is added before shape recognition so the path ends where the finger left
        // the screen.
        currentPath.add(new PointF(x, y));
        
        // 计算速度
        velocityTracker.computeCurrentVelocity(1000);
        // Units of 1000 give px per second; the magnitude combines both axes, e.g. 300 and 400
        // px/s give 500.
        float xVelocity = velocityTracker.getXVelocity();
        float yVelocity = velocityTracker.getYVelocity();
        float velocity = (float) Math.sqrt(xVelocity * xVelocity + yVelocity * yVelocity);
        
        // 最终识别手势
        if (currentGestureType == null || isSwipeType(currentGestureType)) {
            // 尝试识别复杂手势 (如画圈、L形等)；滑动只让位于画圈和L形，否则保留滑动结果
            GestureType complexType = recognizeComplexGesture(currentPath);
            // A swipe is replaced only by a circle or L shape, while Z_SHAPE is taken only when
            // nothing else was recognised; pinch, multi-finger and long-press types skip shape
            // recognition entirely.
            if (complexType != null && (currentGestureType == null || complexType != GestureType.Z_SHAPE)) {
                currentGestureType = complexType;
            }
        }
        
        // 长按已在识别时处理
        if (currentGestureType != null && currentGestureType != GestureType.LONG_PRESS) {
            // Pinch and multi-finger gestures are reported here, once, when the touch ends;
            // Z_SHAPE, CIRCLE_COUNTER and MULTI_FINGER_SWIPE have no default command, so by
            // default they only reach the callback.
            GestureResult result = createGestureResult(currentGestureType, x, y);
            result.velocity = velocity;
            handleGestureDetected(result);
        }
        
        // 重置状态
        resetGestureState();
        
        return true;
    }
    
    /**
     * 处理 ACTION_CANCEL
     */
    private boolean handleActionCancel() {
        // Only an already recognised type is reported as cancelled; no command is sent on this
        // path.
        if (currentGestureType != null && gestureCallback != null) {
            gestureCallback.onGestureCancelled(currentGestureType);
        }
        resetGestureState();
        return true;
    }
    
    /**
     * 处理多指移动 (捏合、多指滑动等)
     */
    private boolean handleMultiFingerMove(MotionEvent event) {
        if (currentFingerCount == 2) {
            // 检测捏合/张开手势
            float currentDistance = getPointerDistance(event);
            // Positive change means the fingers spread: with a 200 px baseline, 260 px gives +60
            // and PINCH_OUT, 140 px gives -60 and PINCH_IN, and 230 px (+30) is under the 50 px
            // threshold and changes nothing.
            float changeDistance = currentDistance - initialPointerDistance;
            
            if (Math.abs(changeDistance) > pinchThreshold) {
                GestureType pinchType = changeDistance > 0 ? 
                    GestureType.PINCH_OUT : GestureType.PINCH_IN;
                
                if (currentGestureType != pinchType) {
                    currentGestureType = pinchType;
                    if (gestureCallback != null) {
                        gestureCallback.onGestureStarted(pinchType);
                    }
                    Log.d(TAG, "检测到缩放手势: " + pinchType);
                }
            }
        } else if (currentFingerCount >= 3) {
            // 多指滑动
            if (currentGestureType != GestureType.MULTI_FINGER_SWIPE) {
                // Any move with three or more fingers qualifies; no distance or direction is
                // checked.
                currentGestureType = GestureType.MULTI_FINGER_SWIPE;
                if (gestureCallback != null) {
                    gestureCallback.onGestureStarted(GestureType.MULTI_FINGER_SWIPE);
                }
                Log.d(TAG, "检测到多指滑动手势");
            }
        }
        
        return true;
    }
    
    /**
     * 确定滑动方向
     */
    private GestureType determineSwipeDirection(float dx, float dy) {
        float absDx = Math.abs(dx);
        float absDy = Math.abs(dy);
        
        // Ties go to the vertical branch, so dx=80, dy=80 (about 113 px) gives SWIPE_DOWN.
        if (absDx > absDy) {
            // 水平滑动
            return dx > 0 ? GestureType.SWIPE_RIGHT : GestureType.SWIPE_LEFT;
        } else {
            // 垂直滑动
            return dy > 0 ? GestureType.SWIPE_DOWN : GestureType.SWIPE_UP;
        }
    }
    
    /**
     * 识别复杂手势 (画圈、L形等)
     */
    private GestureType recognizeComplexGesture(List<PointF> path) {
        // Paths with fewer than three points return null before any shape test; the tests then run
        // in the order circle, L, Z, so a path that passes several takes the first match.
        if (path.size() < 3) {
            return null;
        }
        
        // 简化版手势识别
        
        // 1. 检测画圈手势
        if (isCircularGesture(path)) {
            // 判断是顺时针还是逆时针
            return isClockwiseGesture(path) ? 
                GestureType.CIRCLE_CLOCKWISE : GestureType.CIRCLE_COUNTER;
        }
        
        // 2. 检测L形手势
        if (isLShapeGesture(path)) {
            return GestureType.L_SHAPE;
        }
        
        // 3. 检测Z形手势
        if (isZShapeGesture(path)) {
            return GestureType.Z_SHAPE;
        }
        
        return null;
    }
    
    /**
     * 检测是否为圆形手势
     */
    private boolean isCircularGesture(List<PointF> path) {
        if (path.size() < 8) return false;
        
        // 计算包围盒，取其中心点
        float minX = Float.MAX_VALUE, maxX = Float.MIN_VALUE;
        float minY = Float.MAX_VALUE, maxY = Float.MIN_VALUE;
        
        for (PointF p : path) {
            minX = Math.min(minX, p.x);
            maxX = Math.max(maxX, p.x);
            minY = Math.min(minY, p.y);
            maxY = Math.max(maxY, p.y);
        }
        
        // The centre is the bounding-box middle and the radius half the smaller side; a 200 x 180
        // px trace gives radius 90, which passes the 80 px minimum.
        float centerX = (minX + maxX) / 2;
        float centerY = (minY + maxY) / 2;
        float radius = Math.min(maxX - minX, maxY - minY) / 2;
        
        // 检查半径是否足够大
        if (radius < circleRadius) return false;
        
        // 检查所有点到中心的距离是否大致相同
        int count = 0;
        // A point counts as on the circle when its distance from the centre is within 30% of the
        // radius, for radius 90 between 63 and 117 px, and more than 70% of all path points must
        // qualify.
        for (PointF p : path) {
            float dist = distance(p, new PointF(centerX, centerY));
            if (Math.abs(dist - radius) < radius * 0.3f) {
                count++;
            }
        }
        
        // 超过70%的点在圆周上
        return count > path.size() * 0.7f;
    }
    
    /**
     * 检测顺时针/逆时针
     */
    private boolean isClockwiseGesture(List<PointF> path) {
        // 累加相对中心点的角度变化来判断方向
        PointF center = getCenterPoint(path);
        // This centre is the mean of all points, not the bounding-box middle used by
        // isCircularGesture; callers only reach here with at least eight points.
        float clockwiseSum = 0;
        
        for (int i = 1; i < path.size(); i++) {
            PointF p1 = path.get(i - 1);
            PointF p2 = path.get(i);
            
            // 计算相对中心的角度
            float angle1 = (float) Math.atan2(p1.y - center.y, p1.x - center.x);
            float angle2 = (float) Math.atan2(p2.y - center.y, p2.x - center.x);
            
            // 归一化角度差
            float angleDiff = angle2 - angle1;
            // Each step is wrapped into [-π, π] so crossing the ±π seam counts as a small move:
            // from 3.0 to -3.0 rad the raw -6.0 becomes about 0.28.
            if (angleDiff > Math.PI) angleDiff -= 2 * Math.PI;
            if (angleDiff < -Math.PI) angleDiff += 2 * Math.PI;
            
            clockwiseSum += angleDiff;
        }
        
        // Screen y grows downward, so a rising atan2 angle turns from right toward bottom, which
        // appears clockwise; a positive total therefore selects clockwise.
        return clockwiseSum > 0;
    }
    
    /**
     * 检测L形手势
     */
    private boolean isLShapeGesture(List<PointF> path) {
        if (path.size() < 5) return false;
        
        // 简单启发式：寻找转弯点
        int turnPoint = findTurnPoint(path);
        // The sharpest bend splits the path; the chords from start to bend and from bend to end
        // must then meet at between 60° and 120°.
        if (turnPoint == -1) return false;
        
        // 检查转弯角度是否接近90°
        float angle1 = getSegmentAngle(path, 0, turnPoint);
        float angle2 = getSegmentAngle(path, turnPoint, path.size() - 1);
        
        // For example, a chord heading right (0) followed by one heading down (π/2) gives π/2,
        // inside the range, while a near reversal close to π is rejected.
        float angleDiff = angleBetween(angle1, angle2);
        return angleDiff > Math.PI / 3 && angleDiff < 2 * Math.PI / 3; // 60°-120°之间
    }
    
    /**
     * 检测Z形手势
     */
    private boolean isZShapeGesture(List<PointF> path) {
        if (path.size() < 8) return false;
        
        // 寻找两个转弯点
        List<Integer> turnPoints = findAllTurnPoints(path);
        // Counts indices rather than distinct corners, so neighbouring indices around a single
        // sharp bend each add to the total.
        return turnPoints.size() >= 2;
    }
    
    /**
     * 寻找转弯点
     */
    private int findTurnPoint(List<PointF> path) {
        float maxCurvature = 0;
        int turnPoint = -1;
        
        // Each index from 2 to size-3 compares the chord over the two points before it with the
        // chord over the two after; the strict comparison keeps the earliest index among equal
        // bends, and the best must exceed 45°.
        for (int i = 2; i < path.size() - 2; i++) {
            float curvature = angleBetween(
                getSegmentAngle(path, i - 2, i), getSegmentAngle(path, i, i + 2)
            );
            
            if (curvature > maxCurvature) {
                maxCurvature = curvature;
                turnPoint = i;
            }
        }
        
        // 转弯角度阈值
        return maxCurvature > Math.PI / 4 ? turnPoint : -1; // 45°
    }
    
    /**
     * 寻找所有转弯点
     */
    private List<Integer> findAllTurnPoints(List<PointF> path) {
        List<Integer> turnPoints = new ArrayList<>();
        
        // Uses the same curvature measure as findTurnPoint but keeps every index above 45°, in
        // path order.
        for (int i = 2; i < path.size() - 2; i++) {
            float curvature = angleBetween(
                getSegmentAngle(path, i - 2, i), getSegmentAngle(path, i, i + 2)
            );
            
            if (curvature > Math.PI / 4) { // 45°
                turnPoints.add(i);
            }
        }
        
        return turnPoints;
    }
    
    /**
     * 获取线段角度
     */
    private float getSegmentAngle(List<PointF> path, int start, int end) {
        PointF p1 = path.get(start);
        PointF p2 = path.get(end);
        // The result lies in [-π, π], measured from the positive x axis toward positive y in
        // screen coordinates.
        return (float) Math.atan2(p2.y - p1.y, p2.x - p1.x);
    }
    
    /**
     * 两个角度之间的夹角 (0 到 π)
     */
    private float angleBetween(float a1, float a2) {
        // Inputs from atan2 can differ by up to 2π, so the difference is folded to the smaller
        // angle: 3.0 and -3.0 differ by 6.0, returned as about 0.28.
        float diff = Math.abs(a1 - a2);
        return diff > Math.PI ? (float) (2 * Math.PI - diff) : diff;
    }
    
    /**
     * 是否为滑动手势
     */
    private boolean isSwipeType(GestureType type) {
        return type == GestureType.SWIPE_UP || type == GestureType.SWIPE_DOWN
                || type == GestureType.SWIPE_LEFT || type == GestureType.SWIPE_RIGHT;
    }
    
    /**
     * 获取中心点
     */
    private PointF getCenterPoint(List<PointF> path) {
        float sumX = 0, sumY = 0;
        for (PointF p : path) {
            sumX += p.x;
            sumY += p.y;
        }
        return new PointF(sumX / path.size(), sumY / path.size());
    }
    
    /**
     * 获取两个指针之间的距离
     */
    private float getPointerDistance(MotionEvent event) {
        // Uses pointer indices 0 and 1, not ids, so the two fingers measured follow their order in
        // the event; fewer than two pointers give 0.
        if (event.getPointerCount() < 2) return 0;
        
        float x1 = event.getX(0);
        float y1 = event.getY(0);
        float x2 = event.getX(1);
        float y2 = event.getY(1);
        
        float dx = x2 - x1;
        float dy = y2 - y1;
        
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
    
    /**
     * 创建手势结果对象
     */
    private GestureResult createGestureResult(GestureType type, float endX, float endY) {
        GestureResult result = new GestureResult(type);
        // Start point, duration, finger count and path come from the live touch state, so results
        // are built before resetGestureState runs; velocity stays 0 unless the caller sets it.
        result.startPoint = new PointF(firstDownPoint.x, firstDownPoint.y);
        result.endPoint = new PointF(endX, endY);
        result.distance = distance(result.startPoint, result.endPoint);
        result.duration = System.currentTimeMillis() - gestureStartTime;
        result.fingerCount = currentFingerCount;
        result.path = new ArrayList<>(currentPath);
        
        return result;
    }
    
    /**
     * 处理检测到的手势
     */
    private void handleGestureDetected(GestureResult result) {
        Log.d(TAG, "手势识别完成: " + result.type + ", 距离: " + result.distance + 
              ", 速度: " + result.velocity + ", 持续时间: " + result.duration + "ms");
        
        // 通知回调
        if (gestureCallback != null) {
            // The callback sees the result before any command is sent.
            gestureCallback.onGestureDetected(result);
        }
        
        // 执行手势对应的命令
        executeGestureCommand(result.type);
    }
    
    /**
     * 执行手势对应的命令
     */
    private void executeGestureCommand(GestureType gestureType) {
        String command = gestureCommandMap.get(gestureType);
        if (command != null) {
            Log.d(TAG, "执行手势命令: " + gestureType + " -> " + command);
            // Returning here means a sequence mapping for the same type is never consulted.
            remoteManager.sendRemoteKeyHighPriority(command);
            return;
        }
        
        // 检查是否有序列命令
        List<String> sequence = gestureCommandSequenceMap.get(gestureType);
        if (sequence != null && !sequence.isEmpty()) {
            Log.d(TAG, "执行手势命令序列: " + gestureType + " -> " + sequence.size() + " 个命令");
            
            // 分时发送命令
            for (int i = 0; i < sequence.size(); i++) {
                final String cmd = sequence.get(i);
                // Command i is posted at i x 200 ms, e.g. BACK at 0 and HOME at 200 ms for the L
                // shape; this method returns before any of them run.
                mainHandler.postDelayed(() -> {
                    remoteManager.sendRemoteKeyHighPriority(cmd);
                }, i * 200); // 200ms 间隔
            }
        }
    }
    
    /**
     * 计算两点间距离
     */
    private float distance(PointF p1, PointF p2) {
        float dx = p1.x - p2.x;
        float dy = p1.y - p2.y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
    
    /**
     * 重置手势状态
     */
    private void resetGestureState() {
        // Clears per-touch state only; the tap record and both command maps survive.
        isGestureInProgress = false;
        currentGestureType = null;
        currentPath.clear();
        activePointers.clear();
        currentFingerCount = 0;
        
        if (velocityTracker != null) {
            // Recycled here, so onTouchEvent obtains a fresh tracker on the next event.
            velocityTracker.recycle();
            velocityTracker = null;
        }
        
        // Also covers the cancel path, which does not remove the long-press callback itself.
        mainHandler.removeCallbacks(longPressRunnable);
    }
    
    /**
     * 销毁资源
     */
    public void destroy() {
        // Once the maps are cleared, gestures still reach the callback but send no commands.
        resetGestureState();
        gestureCommandMap.clear();
        gestureCommandSequenceMap.clear();
        Log.d(TAG, "GestureRemoteController 已销毁");
    }
}
