/*
 * Draws up to three horizontal tabs, each covered by one foreground bitmap that the user drags
 * from right to left to curl back and reveal three images underneath. onMeasure sets the tab bands
 * and outer frame from the view width. Touch events add to a per-tab drag distance, and doPageCurl
 * turns that distance into nine control points per tab. onDraw builds a clip path and a curl-edge
 * path from those points. Past a quarter of the width the flip finishes on its own through a
 * main-looper handler, one 10 pixel step per message. setCurlViews must supply the bitmaps before
 * a draw with tabs, and the observer hears on every frame whether all three tabs have turned.
 */
package com.pk.shared.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.game.PullTabs
import java.lang.ref.WeakReference

class PageCurlView : View {
    /**
     * Stays false until the first onDraw, which sets it and runs onFirstDrawEvent once. That
     * rebuilds the points from the measured width and tab bounds instead of the zero width seen at
     * construction.
     */
    private var mIsViewFirstDraw: Boolean = false

    // View data
    /**
     * 감싸고 있는 부모 컨텍스트
     */
    private var mContext: WeakReference<Context>? = null

    /**
     * 페이지 컬 시작 암시를 위해 각 당김 탭의 뒷면에 노출시킬 시각적인 요소들이다.
     */
    private var mPullTabs: LinkedHashMap<PullTabs, ArrayList<Bitmap>> = LinkedHashMap()

    /**
     * 페이지 컬 액션 구현을 주요하게 담당하는 드로어블 요소이다.
     */
    private lateinit var mForegroundImage: Bitmap

    // 배경 레이아웃 설정을 위한 변수
    /**
     * 배경 레이아웃 적용을 위한 사각형 도형을 정의한다.
     */
    private val mRectBackground = Rect()

    /**
     * 배경 레이아웃 적용을 위한 붓을 정의한다.
     */
    private val mPaintBackground = Paint()

    // 당김 탭 설정을 위한 변수
    /**
     * 전반부 탭을 나타내기 위한 사각형 도형을 정의한다.
     */
    private val mRectPullTab1 = Rect()

    /**
     * 전반부 탭을 나타내기 위한 붓을 정의한다.
     */
    private val mPaintPullTab1 = Paint()
    /**
     * The second and third tab rectangles and paints mirror the first. onDraw rewrites each
     * rectangle's bounds on every frame from mMargin, the view width and that tab's top and
     * bottom.
     */
    private val mRectPullTab2 = Rect()
    private val mPaintPullTab2 = Paint()
    private val mRectPullTab3 = Rect()
    private val mPaintPullTab3 = Paint()

    // 사용자 라이브러리 설정을 위한 변수
    /**
     * 화면 좌, 우 여백
     */
    private val mMargin = 80

    /**
     * 각 탭의 width, heigth, space 정의
     */
    private var mPullTabWidth: Int = 0
    /**
     * Set in onMeasure: the tab width is the view width minus both margins, the height is a fifth
     * of that, and the gap is a fixed 50 pixels. For a width of 1080, a tab is 920 wide and 184
     * tall.
     */
    private var mPullTabHeight: Int = 0
    private var mPullTabSpace: Int = 0

    /**
     * 각 탭의 top, bottom 정의 및 배경 설정
     */
    private var mTopPullTab1 = 0
    /**
     * Tab bounds are absolute y coordinates from onMeasure. Touch hit-testing, foreground
     * rectangles and curl geometry all read these same values, so changing them in one place moves
     * all three together.
     */
    private var mBottomPullTab1 = 0
    private var mTopPullTab2 = 0
    private var mBottomPullTab2 = 0
    private var mTopPullTab3 = 0
    private var mBottomPullTab3 = 0
    /**
     * These four are not View padding but the absolute edges of the decoration rectangle. Left and
     * right sit half a margin inside the view. Top and bottom sit five quarters of a margin
     * outside the first and last tab.
     */
    private var mTopPadding = 0
    private var mBottomPadding = 0
    private var mLeftPadding = 0
    private var mRightPadding = 0

    /**
     * 타겟 탭을 식별하기 위한 변수
     */
    private var isPullTab1: Boolean = false
    /**
     * The hasTurn flags are set only by nextView when a leftward flip finishes, and nothing in
     * this class clears them. Once a flag is set, that tab ignores touches, its foreground is no
     * longer drawn, and revealAll skips it.
     */
    private var hasTurnPullTab1: Boolean = false
    /**
     * The isPullTab flags record which tab the current gesture drives. ACTION_DOWN sets at most
     * one of them. A drag that crosses the threshold clears its flag, so later MOVE and UP events
     * leave the automatic flip alone.
     */
    private var isPullTab2: Boolean = false
    private var hasTurnPullTab2: Boolean = false
    private var isPullTab3: Boolean = false
    private var hasTurnPullTab3: Boolean = false

    /**
     * 이 값이 `true`인 경우 디버그 모드
     */
    private var mEnableDebugMode: Boolean = false

    // 화면 레이아웃 설정을 위한 변수
    /**
     * 말린 가장자리를 칠하기 위한 붓을 정의한다.
     */
    private lateinit var mCurlEdgePaint: Paint

    // 디버그 모드 설정을 위한 변수
    /**
     * 디버그 모드 간 텍스트 출력을 위한 붓을 정의한다.
     */
    private lateinit var mTextPaint: Paint
    /**
     * Used as the outline paint in drawTextShadowed. init gives it a transparent colour, so only
     * mTextPaint's text shows on screen.
     */
    private lateinit var mTextPaintShadow: TextPaint

    /**
     * 사용자의 이동방향 저장
     */
    private var mHasSwipedRightToLeft: Boolean = false

    /**
     * 애니메이션 한 단계마다 이동하는 양을 저장
     */
    private var mIncrement: Int = 10

    /**
     * 페이지를 넘기기 위한 이동 거리의 임계 비율 (뷰 너비 기준)
     */
    private var mThreshOld: Double = 0.25

    /**
     * 각 탭의 기준점 좌표를 저장한다.
     */
    private lateinit var mOrigin1: Vector2D
    /**
     * Origins are placed at the right edge at y 0 by resetToInitialPosition and are read only by
     * drawDebug.
     */
    private lateinit var mOrigin2: Vector2D
    private lateinit var mOrigin3: Vector2D

    /**
     * 현재의 터치 지점을 저장하는 변수이다.
     */
    private lateinit var mFinger: Vector2D

    /**
     * 애니메이션 진행을 위한 이전과 현재 지점을 저장한다.
     */
    private lateinit var mOldMovement1: Vector2D
    /**
     * mOldMovement holds the finger position from the previous touch event of a drag, so each MOVE
     * adds only the change since then. mMovement.x is the accumulated leftward drag, which
     * doPageCurl and flipAnimationStep turn into curl geometry. mMovement.y is kept at 1 or more,
     * but the geometry never uses it.
     */
    private lateinit var mMovement1: Vector2D
    private lateinit var mOldMovement2: Vector2D
    private lateinit var mMovement2: Vector2D
    private lateinit var mOldMovement3: Vector2D
    private lateinit var mMovement3: Vector2D
    private lateinit var mOldF1: Vector2D
    private lateinit var mOldF2: Vector2D
    private lateinit var mOldF3: Vector2D

    /**
     * 곡선을 그리기 위한 각 베이스 지점을 저장한다.
     */
    private lateinit var pointA1: Vector2D
    private lateinit var pointB1: Vector2D
    private lateinit var pointC1: Vector2D
    private lateinit var pointD1: Vector2D
    private lateinit var pointE1: Vector2D
    private lateinit var pointF1: Vector2D
    private lateinit var pointG1: Vector2D
    private lateinit var pointH1: Vector2D
    private lateinit var pointI1: Vector2D
    /**
     * The second tab's points play the same roles as the first tab's, built from mTopPullTab2 and
     * mBottomPullTab2.
     */
    private lateinit var pointA2: Vector2D
    private lateinit var pointB2: Vector2D
    private lateinit var pointC2: Vector2D
    private lateinit var pointD2: Vector2D
    private lateinit var pointE2: Vector2D
    private lateinit var pointF2: Vector2D
    private lateinit var pointG2: Vector2D
    private lateinit var pointH2: Vector2D
    private lateinit var pointI2: Vector2D
    /**
     * The third tab's points play the same roles, built from mTopPullTab3 and mBottomPullTab3.
     */
    private lateinit var pointA3: Vector2D
    private lateinit var pointB3: Vector2D
    private lateinit var pointC3: Vector2D
    private lateinit var pointD3: Vector2D
    private lateinit var pointE3: Vector2D
    private lateinit var pointF3: Vector2D
    private lateinit var pointG3: Vector2D
    private lateinit var pointH3: Vector2D
    private lateinit var pointI3: Vector2D

    /**
     * 애니메이션 단계를 처리하는 핸들러
     */
    private var mAnimationHandler: Handler? = null

    /**
     * Called at the end of every onDraw with whether all three tabs are turned, so it can receive
     * the same value many times. The default does nothing.
     */
    private var revealedObserver: (Boolean) -> Unit = { }

    /**
     * 컨텍스트 액티비티 등록
     *
     * @param context
     */
    constructor(context: Context) : super(context) {
        // init must run first, because resetToInitialPosition writes into the movement vectors
        // that init creates.
        init(context)

        // These calls run before layout, so getWidth() is 0 and the points sit at x 0.
        // onFirstDrawEvent rebuilds them once the view has a size.
        resetToInitialPosition(PullTabs.FIRST)
        resetToInitialPosition(PullTabs.SECOND)
        resetToInitialPosition(PullTabs.THIRD)
    }

    /**
     * 컨텍스트 액티비티 등록
     *
     * @param context
     * @param attrs
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Unlike the one-argument constructor, this one does not create the point fields. They are
        // first built by onFirstDrawEvent during the first onDraw.
        init(context)
    }

    /**
     * 아직 넘기지 않은 모든 탭을 넘긴다.
     */
    fun revealAll() {
        // Forced true so that each step's doPageCurl moves the points and, when a tab finishes,
        // nextView marks it turned instead of resetting it.
        mHasSwipedRightToLeft = true
        // The turned flags are captured once here. Each untouched tab then starts its own chain of
        // handler steps, and the chains advance interleaved on the main thread.
        val tabs = mapOf(
            PullTabs.FIRST to hasTurnPullTab1,
            PullTabs.SECOND to hasTurnPullTab2,
            PullTabs.THIRD to hasTurnPullTab3
        )
        for ((tab, hasTurned) in tabs) {
            if (!hasTurned) {
                flipAnimationStep(tab)
            }
        }
    }

    /**
     * 모든 탭이 넘겨졌는지 여부를 전달받을 옵저버를 등록한다.
     *
     * @param observer
     */
    fun setRevealedObserver(observer: (Boolean) -> Unit) {
        // Only one observer is held, and a new one replaces the previous one.
        revealedObserver = observer
    }

    /**
     * 뷰 초기화 ...
     *
     * @param context
     */
    private fun init(context: Context) {
        // Both text paints are used only for debug labels, at 16 pixels.
        mTextPaint = Paint().apply {
            isAntiAlias = true
        }
        mTextPaint.textSize = 16f
        mTextPaint.color = Color.BLACK


        mTextPaintShadow = TextPaint().apply {
            isAntiAlias = true
        }
        mTextPaintShadow.textSize = 16f
        mTextPaintShadow.color = Color.TRANSPARENT

        mContext = WeakReference(context)

        // Focus is enabled so the view can receive touch focus.
        isFocusable = true
        isFocusableInTouchMode = true

        // The movement vectors are created once here and later changed in place.
        // resetToInitialPosition only zeroes their fields, so these instances must exist before
        // any reset call.
        mMovement1 = Vector2D(0f, 0f)
        mMovement2 = Vector2D(0f, 0f)
        mMovement3 = Vector2D(0f, 0f)
        mFinger = Vector2D(0f, 0f)

        mOldMovement1 = Vector2D(0f, 0f)
        mOldMovement2 = Vector2D(0f, 0f)
        mOldMovement3 = Vector2D(0f, 0f)

        // The handler is bound to the main looper, so each queued flip step runs on the UI thread
        // no matter which thread sends the message.
        mAnimationHandler = FlipAnimationHandler()

        mCurlEdgePaint = Paint().apply {
            color = Color.WHITE
        }

        mCurlEdgePaint.isAntiAlias = true
        mCurlEdgePaint.style = Paint.Style.FILL
        // The white fill gets a shadow with blur radius 10, offset 5 pixels left and 5 down, so
        // the curled back of the page stands out from the images beneath it.
        mCurlEdgePaint.setShadowLayer(10.0f, -5.0f, 5.0f, -0x67000000)
    }

    /**
     * 전,후,잔여 탭 배경 설정
     *
     * @param view
     * @param bitmap1 탭 배경 1
     * @param bitmap2 탭 배경 2
     * @param bitmap3 탭 배경 3
     * @param canvas  캔버스
     * @param rect 요소
     * @param paint 브러쉬
     */
    private fun drawBackground(
        view: PullTabs,
        bitmap1: Bitmap,
        bitmap2: Bitmap,
        bitmap3: Bitmap,
        canvas: Canvas,
        rect: Rect,
        paint: Paint
    ) {
        // 탭 배경 유형을 설정한다.
        val backgroundPath = createBackgroundPath(view)

        // 정식으로 작성된 탭 배경을 적용시킨다.
        canvas.save()
        // Clipping to the region right of the fold keeps the background and its three images
        // inside the area the curl has uncovered. save and restore stop the clip from affecting
        // later tabs.
        canvas.clipPath(backgroundPath)
        // A null source rectangle scales the whole decoded resource into the tab rectangle.
        canvas.drawBitmap(
            BitmapFactory.decodeResource(
                resources,
                R.drawable.pulltab_background
            ),
            null,
            rect,
            paint
        )

        // 탭 배경 위에 이미지를 차례로 삽입한다.
        canvas.drawBitmap(
            bitmap1,
            (rect.left + rect.width() / 4 - bitmap1.width / 2).toFloat(),
            (rect.top + (rect.height() - bitmap1.height) / 2).toFloat(),
            paint
        )
        // Images are centred on the quarter, half and three-quarter marks of the rectangle and
        // centred vertically. With left 80 and width 920, the centres fall at x 310, 540 and 770;
        // the last comes from 920 / 4 * 3 = 690 in integer division.
        canvas.drawBitmap(
            bitmap2,
            (rect.left + rect.width() / 2 - bitmap2.width / 2).toFloat(),
            (rect.top + (rect.height() - bitmap2.height) / 2).toFloat(),
            paint
        )
        canvas.drawBitmap(
            bitmap3,
            (rect.left + rect.width() / 4 * 3 - bitmap3.width / 2).toFloat(),
            (rect.top + (rect.height() - bitmap3.height) / 2).toFloat(),
            paint
        )

        // 붓으로 할 일을 다했다. 붓 좀 닦자.
        canvas.restore()
    }

    /**
     * 페이지가 말린 가장자리를 그린다.
     *
     * @param view
     * @param canvas
     */
    private fun drawCurlEdge(view: PullTabs, canvas: Canvas) {
        // The edge is filled after the clipped background, so the white curled back lies over the
        // revealed images near the fold.
        val dynamicPath = createCurlEdgePath(view)
        canvas.drawPath(dynamicPath, mCurlEdgePaint)
    }

    /**
     * Picks the chosen tab's nine points, movement and origin, plus the shared finger position. It
     * then lists them in a column near the left edge, starting at the tab's top, one label every
     * 15 pixels.
     */
    private fun drawDebug(view: PullTabs, canvas: Canvas) {
        val pointA: Vector2D
        val pointB: Vector2D
        val pointC: Vector2D
        val pointD: Vector2D
        val pointE: Vector2D
        val pointF: Vector2D
        val pointG: Vector2D
        val pointH: Vector2D
        val pointI: Vector2D

        val movement: Vector2D
        val origin: Vector2D
        val finger: Vector2D

        var textPos: Float

        when (view) {
            PullTabs.FIRST -> {
                pointA = this.pointA1
                pointB = this.pointB1
                pointC = this.pointC1
                pointD = this.pointD1
                pointE = this.pointE1
                pointF = this.pointF1
                pointG = this.pointG1
                pointH = this.pointH1
                pointI = this.pointI1
                movement = this.mMovement1
                origin = this.mOrigin1
                finger = this.mFinger
                textPos = mTopPullTab1.toFloat()
            }

            PullTabs.SECOND -> {
                pointA = this.pointA2
                pointB = this.pointB2
                pointC = this.pointC2
                pointD = this.pointD2
                pointE = this.pointE2
                pointF = this.pointF2
                pointG = this.pointG2
                pointH = this.pointH2
                pointI = this.pointI2
                movement = this.mMovement2
                origin = this.mOrigin2
                finger = this.mFinger
                textPos = mTopPullTab2.toFloat()
            }

            PullTabs.THIRD -> {
                pointA = this.pointA3
                pointB = this.pointB3
                pointC = this.pointC3
                pointD = this.pointD3
                pointE = this.pointE3
                pointF = this.pointF3
                pointG = this.pointG3
                pointH = this.pointH3
                pointI = this.pointI3
                movement = this.mMovement3
                origin = this.mOrigin3
                finger = this.mFinger
                textPos = mTopPullTab3.toFloat()
            }
        }

        val textPosX = 10f

        // Debug paint
        val paint = Paint().apply {
            strokeWidth = 5f
            style = Paint.Style.STROKE
            color = Color.BLACK
        }

        paint.strokeWidth = 3f
        paint.color = Color.RED

        paint.strokeWidth = 5f
        paint.color = Color.BLACK

        paint.strokeWidth = 3f
        paint.color = Color.RED

        // Each call returns the y for the next label, so the entries stack downward. Colours come
        // from Res.color resources or Color constants.
        textPos = debugDrawPoint(canvas, "A", pointA, Res.color(R.color.black), textPosX, textPos)
        textPos = debugDrawPoint(canvas, "B", pointB, Res.color(R.color.red), textPosX, textPos)
        textPos = debugDrawPoint(canvas, "C", pointC, Res.color(R.color.burgundy), textPosX, textPos)
        textPos = debugDrawPoint(canvas, "D", pointD, Res.color(R.color.neptune), textPosX, textPos)
        textPos = debugDrawPoint(canvas, "E", pointE, Res.color(R.color.green), textPosX, textPos)
        textPos = debugDrawPoint(canvas, "F", pointF, Res.color(R.color.horizon), textPosX, textPos)
        textPos = debugDrawPoint(canvas, "G", pointG, Res.color(R.color.not_so_light_gray), textPosX, textPos)
        textPos = debugDrawPoint(canvas, "H", pointH, Res.color(R.color.dark_red), textPosX, textPos)
        textPos = debugDrawPoint(canvas, "I", pointI, Res.color(R.color.offer_image_border), textPosX, textPos)
        textPos = debugDrawPoint(canvas, "Mov", movement, Color.CYAN, textPosX, textPos)
        textPos = debugDrawPoint(canvas, "Origin", origin, Color.BLUE, textPosX, textPos)
        textPos = debugDrawPoint(canvas, "Finger", finger, Color.MAGENTA, textPosX, textPos)
    }

    /**
     * 화면 배경 설정
     *
     * @param canvas
     */
    private fun drawDecorationBackground(canvas: Canvas, rect: Rect, paint: Paint) {
        // The edges are the absolute coordinates from onMeasure. With a width of 1080 they span x
        // 40 to 1040 and y 62 to 914.
        rect.apply {
            left = mLeftPadding
            top = mTopPadding
            right = mRightPadding
            bottom = mBottomPadding
        }

        paint.apply {
            color = Res.color(R.color.pull_tab_background)
        }

        canvas.drawRect(rect, paint)
    }

    /**
     * 책장 이미지 드로잉 처리
     *
     * @param foregroundImage
     * @param canvas
     * @param rect
     * @param paint
     */
    private fun drawForeground(foregroundImage: Bitmap, canvas: Canvas, rect: Rect, paint: Paint) {
        // A null source rectangle draws the whole bitmap scaled into rect, so the same foreground
        // fills every unturned tab.
        canvas.drawBitmap(foregroundImage, null, rect, paint)
    }

    /**
     * 드래그 액션에 따른 페이지 컬 애니메이션 구현
     *
     * @param view
     */
    private fun flipAnimationStep(view: PullTabs) {
        // Each step pushes the tab 10 pixels further left, rebuilds its points and checks whether
        // point A has left the view. Until it has, another step is queued through the handler.
        // Once A.x drops below 1, an unturned tab is marked turned if the motion was leftward, or
        // reset otherwise. The chain stops there because no further message is queued.
        when (view) {
            PullTabs.FIRST -> {
                // With a width of 1080, A.x = 1000 - 0.925 × movement, so A.x < 1 needs a movement
                // above about 1080. Starting just past the 270 pixel threshold, that takes roughly
                // 81 steps.
                mMovement1.x += mIncrement
                doFlipPageCurl(view)
                val distToRight = isForegroundRemoved(view)
                if (distToRight) {
                    // An already turned tab falls through without queuing a step, which ends its
                    // chain.
                    if (!hasTurnPullTab1) {
                        if (!mHasSwipedRightToLeft) {
                            resetToInitialPosition(view)
                            doPageCurl(view)
                        } else {
                            nextView(view)
                        }
                    }
                } else {
                    // 다음 애니메이션 단계를 핸들러에 요청한다.
                    val thread = Thread {
                        // The message is sent from a new thread, but the handler's looper is the
                        // main one, so the next step runs on the UI thread. The bundle carries the
                        // tab so handleMessage knows which chain to continue.
                        val message: Message = mAnimationHandler!!.obtainMessage()
                        message.data = bundleOf(KEY to view)
                        mAnimationHandler?.sendMessage(message)
                    }
                    thread.start()
                }
            }

            PullTabs.SECOND -> {
                mMovement2.x += mIncrement
                doFlipPageCurl(view)
                val distToRight = isForegroundRemoved(view)
                if (distToRight) {
                    if (!hasTurnPullTab2) {
                        if (!mHasSwipedRightToLeft) {
                            resetToInitialPosition(view)
                            doPageCurl(view)
                        } else {
                            nextView(view)
                        }
                    }
                } else {
                    // Same step-and-queue logic as the first tab, keyed by SECOND.
                    val thread = Thread {
                        val message: Message = mAnimationHandler!!.obtainMessage()
                        message.data = bundleOf(KEY to view)
                        mAnimationHandler?.sendMessage(message)
                    }
                    thread.start()
                }
            }

            PullTabs.THIRD -> {
                mMovement3.x += mIncrement
                doFlipPageCurl(view)
                val distToRight = isForegroundRemoved(view)
                if (distToRight) {
                    if (!hasTurnPullTab3) {
                        if (!mHasSwipedRightToLeft) {
                            resetToInitialPosition(view)
                            doPageCurl(view)
                        } else {
                            nextView(view)
                        }
                    }
                } else {
                    // Same step-and-queue logic as the first tab, keyed by THIRD.
                    val thread = Thread {
                        val message: Message = mAnimationHandler!!.obtainMessage()
                        message.data = bundleOf(KEY to view)
                        mAnimationHandler?.sendMessage(message)
                    }
                    thread.start()
                }
            }
        }
        // Redraw after every step so each 10 pixel advance becomes visible.
        this.invalidate()
    }

    /**
     * 자동 넘김 단계에서는 이동 방향과 관계없이 곡선 지점을 갱신한다.
     *
     * @param view
     */
    private fun doFlipPageCurl(view: PullTabs) {
        // doPageCurl changes nothing while mHasSwipedRightToLeft is false, so the flag is forced
        // true for this call and then restored. The saved value still decides, later in
        // flipAnimationStep, whether a finished tab is marked turned or reset.
        val swipedRightToLeft = mHasSwipedRightToLeft
        mHasSwipedRightToLeft = true
        doPageCurl(view)
        mHasSwipedRightToLeft = swipedRightToLeft
    }

    /**
     * 입력된 탭에 따라서 적절한 애니메이션 진행 관리
     *
     * @param view
     */
    private fun doPageCurl(view: PullTabs) {
        // Only leftward motion moves the points. During a rightward drag they keep their last
        // values.
        if (mHasSwipedRightToLeft) {
            val radius: Float
            val fraction: Float = 0.15f

            when (view) {
                PullTabs.FIRST -> {
                    radius = (getWidth() - mMargin).toFloat()
                    pointG1.x = radius - mMovement1.x
                    pointG1.y = mBottomPullTab1.toFloat()
                    pointF1.x = pointG1.x
                    pointF1.y = pointG1.y - mMovement1.x * fraction
                    pointA1.x = pointG1.x + mMovement1.x * fraction / 2
                    pointA1.y = pointG1.y - mMovement1.x * fraction / 2
                    pointD1.x = pointA1.x
                    pointD1.y = mTopPullTab1.toFloat() - mMovement1.x * fraction / 2
                    pointE1.x = pointF1.x
                    pointE1.y = mTopPullTab1.toFloat() - mMovement1.x * fraction
                    pointH1.x = pointD1.x - mMovement1.x
                    pointH1.y = pointE1.y - mMovement1.x * fraction
                    pointI1.x = pointA1.x - mMovement1.x
                    pointI1.y = pointF1.y - mMovement1.x * fraction
                }

                PullTabs.SECOND -> {
                    // Same formulas as the first tab, applied to the second tab's bounds and
                    // movement.
                    radius = (getWidth() - mMargin).toFloat()
                    pointG2.x = radius - mMovement2.x
                    pointG2.y = mBottomPullTab2.toFloat()
                    pointF2.x = pointG2.x
                    pointF2.y = pointG2.y - mMovement2.x * fraction
                    pointA2.x = pointG2.x + mMovement2.x * fraction / 2
                    pointA2.y = pointG2.y - mMovement2.x * fraction / 2
                    pointD2.x = pointA2.x
                    pointD2.y = mTopPullTab2.toFloat() - mMovement2.x * fraction / 2
                    pointE2.x = pointF2.x
                    pointE2.y = mTopPullTab2.toFloat() - mMovement2.x * fraction
                    pointH2.x = pointD2.x - mMovement2.x
                    pointH2.y = pointE2.y - mMovement2.x * fraction
                    pointI2.x = pointA2.x - mMovement2.x
                    pointI2.y = pointF2.y - mMovement2.x * fraction
                }

                PullTabs.THIRD -> {
                    // Same formulas as the first tab, applied to the third tab's bounds and
                    // movement.
                    radius = (getWidth() - mMargin).toFloat()
                    pointG3.x = radius - mMovement3.x
                    pointG3.y = mBottomPullTab3.toFloat()
                    pointF3.x = pointG3.x
                    pointF3.y = pointG3.y - mMovement3.x * fraction
                    pointA3.x = pointG3.x + mMovement3.x * fraction / 2
                    pointA3.y = pointG3.y - mMovement3.x * fraction / 2
                    pointD3.x = pointA3.x
                    pointD3.y = mTopPullTab3.toFloat() - mMovement3.x * fraction / 2
                    pointE3.x = pointF3.x
                    pointE3.y = mTopPullTab3.toFloat() - mMovement3.x * fraction
                    pointH3.x = pointD3.x - mMovement3.x
                    pointH3.y = pointE3.y - mMovement3.x * fraction
                    pointI3.x = pointA3.x - mMovement3.x
                    pointI3.y = pointF3.y - mMovement3.x * fraction
                }
            }
        }
    }

    /**
     * 전경 이미지가 모두 걷혔는지 확인한다.
     *
     * @param view
     * @return boolean 값 반환
     */
    private fun isForegroundRemoved(view: PullTabs): Boolean {
        // A sits 0.075 × movement to the right of the fold line, so A.x below 1 means the fold has
        // swept past the view's left edge.
        return when (view) {
            PullTabs.FIRST -> {
                pointA1.x < 1f
            }

            PullTabs.SECOND -> {
                pointA2.x < 1f
            }

            PullTabs.THIRD -> {
                pointA3.x < 1f
            }
        }
    }

    /**
     * 두 점을 잇는 반지름 [radius]의 원호를 [path]에 추가한다.
     *
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @param radius
     * @param clockWise
     */
    private fun arcFromTo(
        path: Path,
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
        radius: Float,
        clockWise: Boolean = true
    ) {
        // Q1. Find the half vector of the chord between the points.
        val half = PointF((x2 - x1) * 0.5f, (y2 - y1) * 0.5f)
        // Worked example: chord from (815, b - 15) to (800, b) with radius 15. half is (-7.5, 7.5)
        // and halfLength is about 10.61.
        val halfLength = half.length()
        // The sign picks which side of the chord the centre lies on, and it also sets the sign of
        // the sweep.
        val direction = if (clockWise) 1 else -1

        // Q2. Find the signed distance between the center of chord and the center of the circle.
        val distance = direction * Math.sqrt(radius.toDouble() * radius - halfLength * halfLength)

        // Q3. Find center of the circle.
        val rcx = (x1 + x2) * 0.5f - half.y * distance / halfLength
        // The centre is the chord midpoint moved along the chord's perpendicular (-half.y, half.x)
        // by distance. In the example the midpoint (807.5, b - 7.5) moves to (800, b - 15), which
        // is 15 from both ends.
        val rcy = distance * half.x / halfLength + (y1 + y2) * 0.5f

        // Q4. Get the arc beginning and arc delta angle to apply on the arcTo method.
        val pi = Math.PI.toFloat()
        // Start angle, in radians, from the centre to the first point.
        val rt0 = Math.atan2(y1 - rcy, x1 - rcx)
        // The sweep is twice the half-angle of the chord, in degrees, signed by direction. In the
        // example, asin(10.61 / 15) is 45°, so the sweep is 90°.
        val rt1 = Math.asin(halfLength.toDouble() / radius) * (direction * 2.0f) * 180.0 / pi

        val centerX = rcx.toFloat()
        val centerY = rcy.toFloat()
        // forceMoveTo is false, so arcTo joins the path's current point to the arc start with a
        // straight line instead of starting a new contour.
        path.arcTo(
            centerX - radius, centerY - radius, centerX + radius, centerY + radius,
            (rt0 * 180.0 / pi).toFloat(), rt1.toFloat(), false
        )
    }

    /**
     * 당김 탭의 뒷면을 잘라내기 위한 경로를 만든다.
     *
     * @return
     */
    private fun createBackgroundPath(view: PullTabs): Path {
        // The clip runs G, B, C, D, A: along the tab bottom from the fold to the right edge, up to
        // y 0, across to D above the tab, down to A, then an arc from A back to G.
        val path = Path()

        when (view) {
            PullTabs.FIRST -> {
                // Clipping path (Top, closed path)
                path.moveTo(pointG1.x, pointG1.y)
                path.lineTo(pointB1.x, pointB1.y)
                path.lineTo(pointC1.x, pointC1.y)
                path.lineTo(pointD1.x, pointD1.y)
                path.lineTo(pointA1.x, pointA1.y)
                // The radius is (G.y - F.y) / 2 = 0.075 × movement, while half the A–G chord is
                // about 0.053 × movement. The square root in arcFromTo therefore has a
                // non-negative argument, and each arc spans 90 degrees.
                arcFromTo(
                    path,
                    pointA1.x,
                    pointA1.y,
                    pointG1.x,
                    pointG1.y,
                    (pointG1.y - pointF1.y) / 2
                )
            }

            PullTabs.SECOND -> {
                // Clipping path (Top, closed path)
                path.moveTo(pointG2.x, pointG2.y)
                path.lineTo(pointB2.x, pointB2.y)
                path.lineTo(pointC2.x, pointC2.y)
                path.lineTo(pointD2.x, pointD2.y)
                path.lineTo(pointA2.x, pointA2.y)
                // Same clip outline as the first tab, built from the second tab's points.
                arcFromTo(
                    path,
                    pointA2.x,
                    pointA2.y,
                    pointG2.x,
                    pointG2.y,
                    (pointG2.y - pointF2.y) / 2
                )
            }

            PullTabs.THIRD -> {
                // Clipping path (Top, closed path)
                path.moveTo(pointG3.x, pointG3.y)
                path.lineTo(pointB3.x, pointB3.y)
                path.lineTo(pointC3.x, pointC3.y)
                path.lineTo(pointD3.x, pointD3.y)
                path.lineTo(pointA3.x, pointA3.y)
                // Same clip outline as the first tab, built from the third tab's points.
                arcFromTo(
                    path,
                    pointA3.x,
                    pointA3.y,
                    pointG3.x,
                    pointG3.y,
                    (pointG3.y - pointF3.y) / 2
                )
            }
        }

        return path
    }

    private fun createCurlEdgePath(view: PullTabs): Path {
        // Starting at A, the arc from D to E runs counter-clockwise and is joined to A by a
        // straight line, because arcTo is called without forceMoveTo. The path then runs to H and
        // I, and the last arc from F to A is likewise joined from I. The filled shape is the
        // curled back, reaching movement pixels left of the fold.
        val path = Path()
        when (view) {
            PullTabs.FIRST -> {
                path.moveTo(pointA1.x, pointA1.y)
                arcFromTo(
                    path,
                    pointD1.x,
                    pointD1.y,
                    pointE1.x,
                    pointE1.y,
                    (pointG1.y - pointF1.y) / 2,
                    false
                )
                path.lineTo(pointH1.x, pointH1.y)
                path.lineTo(pointI1.x, pointI1.y)
                arcFromTo(
                    path,
                    pointF1.x,
                    pointF1.y,
                    pointA1.x,
                    pointA1.y,
                    (pointG1.y - pointF1.y) / 2
                )
            }

            PullTabs.SECOND -> {
                path.moveTo(pointA2.x, pointA2.y)
                // Same curl-edge outline as the first tab, built from the second tab's points.
                arcFromTo(
                    path,
                    pointD2.x,
                    pointD2.y,
                    pointE2.x,
                    pointE2.y,
                    (pointG2.y - pointF2.y) / 2,
                    false
                )
                path.lineTo(pointH2.x, pointH2.y)
                path.lineTo(pointI2.x, pointI2.y)
                arcFromTo(
                    path,
                    pointF2.x,
                    pointF2.y,
                    pointA2.x,
                    pointA2.y,
                    (pointG2.y - pointF2.y) / 2
                )
            }

            PullTabs.THIRD -> {
                path.moveTo(pointA3.x, pointA3.y)
                // Same curl-edge outline as the first tab, built from the third tab's points.
                arcFromTo(
                    path,
                    pointD3.x,
                    pointD3.y,
                    pointE3.x,
                    pointE3.y,
                    (pointG3.y - pointF3.y) / 2,
                    false
                )
                path.lineTo(pointH3.x, pointH3.y)
                path.lineTo(pointI3.x, pointI3.y)
                arcFromTo(
                    path,
                    pointF3.x,
                    pointF3.y,
                    pointA3.x,
                    pointA3.y,
                    (pointG3.y - pointF3.y) / 2
                )
            }
        }

        return path
    }

    /**
     * 디버그 모드에서 점과 그 이름을 그린다.
     *
     * @return 다음 텍스트를 그릴 y 위치
     */
    private fun debugDrawPoint(
        canvas: Canvas,
        name: String,
        x: Float,
        y: Float,
        color: Int,
        posX: Float,
        posY: Float
    ): Float {
        // The shared text paint's colour is overwritten for each label and keeps the last label's
        // colour afterwards.
        mTextPaint.color = color

        // Draw text shadowed
        drawTextShadowed(canvas, name, posX, posY, mTextPaint, mTextPaintShadow)

        // Bullet
        val paint = Paint().apply {
            strokeWidth = 5f
            this.color = color
        }

        // Draw bullet
        canvas.drawPoint(x, y, paint)
        // The next label goes 15 pixels lower, just below the 16 pixel text of this one.
        return posY + 15
    }

    private fun debugDrawPoint(
        canvas: Canvas,
        name: String,
        point: Vector2D,
        color: Int,
        posX: Float,
        posY: Float
    ): Float {
        // The label joins the name with the point's string form, and the dot is drawn at the
        // point's own coordinates.
        val text = "$name $point"
        return debugDrawPoint(canvas, text, point.x, point.y, color, posX, posY)
    }

    /**
     * 체크가 완료되는 경우, 중복으로 체크가 되는 것을 막아준다.
     *
     * @param view PullTabs 속성이다.
     */
    private fun nextView(view: PullTabs) {
        // Only sets the flag. The next onDraw then stops drawing this tab's foreground and, once
        // all three flags are set, passes true to the observer.
        when (view) {
            PullTabs.FIRST -> {
                hasTurnPullTab1 = true
            }

            PullTabs.SECOND -> {
                hasTurnPullTab2 = true
            }

            PullTabs.THIRD -> {
                hasTurnPullTab3 = true
            }
        }
    }

    /**
     * 측정을 위한 함수.
     *
     * @param measureSpec
     */
    private fun measureHeight(measureSpec: Int): Int {
        // Returns the size field of the spec whatever its mode is.
        val specMode: Int = View.MeasureSpec.getMode(measureSpec)
        return View.MeasureSpec.getSize(measureSpec)
    }

    /**
     * 측정을 위한 함수.
     *
     * @param measureSpec
     */
    private fun measureWidth(measureSpec: Int): Int {
        // Returns the size field of the spec whatever its mode is.
        val specMode: Int = View.MeasureSpec.getMode(measureSpec)
        return View.MeasureSpec.getSize(measureSpec)
    }

    /**
     * 첫 화면이 작성되는 시점의 컴포넌트 초기화
     */
    private fun onFirstDrawEvent() {
        // Runs from the first onDraw, when getWidth() and the tab bounds from onMeasure are known.
        // The points are first reset to the measured width, then doPageCurl is applied, which
        // moves them only if mHasSwipedRightToLeft is already true.
        this.resetToInitialPosition(PullTabs.FIRST)
        this.resetToInitialPosition(PullTabs.SECOND)
        this.resetToInitialPosition(PullTabs.THIRD)
        this.doPageCurl(PullTabs.FIRST)
        this.doPageCurl(PullTabs.SECOND)
        this.doPageCurl(PullTabs.THIRD)
    }

    /**
     * 탭을 입력받은 타입에 따라 초기화시키기 위한 함수.
     *
     * @param view PullTabs 속성이다.
     */
    private fun resetToInitialPosition(view: PullTabs) {

        // The movement vectors are zeroed in place, while the nine points and the origin are
        // replaced by new vectors: A at the tab's bottom-left, B at its bottom-right, C at the
        // view's top-right corner, and the rest at 0, 0.
        when (view) {
            PullTabs.FIRST -> {
                mMovement1.x = 0.toFloat()
                mMovement1.y = 0.toFloat()
                mOldMovement1.x = 0.toFloat()
                mOldMovement1.y = 0.toFloat()

                pointA1 = Vector2D(0.toFloat(), mBottomPullTab1.toFloat())
                // doPageCurl never moves B or C, so these values decide where the clip path meets
                // the right edge for the whole flip.
                pointB1 = Vector2D(getWidth().toFloat(), mBottomPullTab1.toFloat())
                pointC1 = Vector2D(getWidth().toFloat(), 0.toFloat())
                pointD1 = Vector2D(0.toFloat(), 0.toFloat())
                pointE1 = Vector2D(0.toFloat(), 0.toFloat())
                pointF1 = Vector2D(0.toFloat(), 0.toFloat())
                pointG1 = Vector2D(0.toFloat(), 0.toFloat())
                pointH1 = Vector2D(0.toFloat(), 0.toFloat())
                pointI1 = Vector2D(0.toFloat(), 0.toFloat())
                mOldF1 = Vector2D(0.toFloat(), 0.toFloat())
                mOrigin1 = Vector2D(getWidth().toFloat(), 0.toFloat())
            }

            PullTabs.SECOND -> {
                mMovement2.x = 0.toFloat()
                mMovement2.y = 0.toFloat()
                mOldMovement2.x = 0.toFloat()
                mOldMovement2.y = 0.toFloat()

                pointA2 = Vector2D(0.toFloat(), mBottomPullTab2.toFloat())
                pointB2 = Vector2D(getWidth().toFloat(), mBottomPullTab2.toFloat())
                pointC2 = Vector2D(getWidth().toFloat(), 0.toFloat())
                pointD2 = Vector2D(0.toFloat(), 0.toFloat())
                pointE2 = Vector2D(0.toFloat(), 0.toFloat())
                pointF2 = Vector2D(0.toFloat(), 0.toFloat())
                pointG2 = Vector2D(0.toFloat(), 0.toFloat())
                pointH2 = Vector2D(0.toFloat(), 0.toFloat())
                pointI2 = Vector2D(0.toFloat(), 0.toFloat())
                mOldF2 = Vector2D(0.toFloat(), 0.toFloat())
                mOrigin2 = Vector2D(getWidth().toFloat(), 0.toFloat())
            }

            PullTabs.THIRD -> {
                mMovement3.x = 0.toFloat()
                mMovement3.y = 0.toFloat()
                mOldMovement3.x = 0.toFloat()
                mOldMovement3.y = 0.toFloat()

                pointA3 = Vector2D(0.toFloat(), mBottomPullTab3.toFloat())
                pointB3 = Vector2D(getWidth().toFloat(), mBottomPullTab3.toFloat())
                pointC3 = Vector2D(getWidth().toFloat(), 0.toFloat())
                pointD3 = Vector2D(0.toFloat(), 0.toFloat())
                pointE3 = Vector2D(0.toFloat(), 0.toFloat())
                pointF3 = Vector2D(0.toFloat(), 0.toFloat())
                pointG3 = Vector2D(0.toFloat(), 0.toFloat())
                pointH3 = Vector2D(0.toFloat(), 0.toFloat())
                pointI3 = Vector2D(0.toFloat(), 0.toFloat())
                mOldF3 = Vector2D(0.toFloat(), 0.toFloat())
                mOrigin3 = Vector2D(getWidth().toFloat(), 0.toFloat())
            }
        }
    }

    /**
     * View에 표시된 요소들 onDraw 처리
     */
    override fun onDraw(canvas: Canvas) {
        // Both are assigned in every branch of the when below before drawBackground reads them.
        var rect: Rect
        var paint: Paint

        // 화면 배경 설정
        drawDecorationBackground(canvas, mRectBackground, mPaintBackground)

        // Done inside onDraw because the first reset needs the width from layout.
        if (!mIsViewFirstDraw) {
            mIsViewFirstDraw = true

            onFirstDrawEvent()
        }


        // Iterates in the map's insertion order, so a tab missing from the map is neither drawn
        // nor given bounds. Each value list must hold at least three bitmaps, read at indices 0, 1
        // and 2.
        for (entry in mPullTabs) {
            val current: PullTabs = entry.key

            when (current) {
                PullTabs.FIRST -> {
                    mRectPullTab1.left = mMargin
                    mRectPullTab1.top = mTopPullTab1
                    mRectPullTab1.bottom = mBottomPullTab1
                    mRectPullTab1.right = getWidth() - mMargin

                    // 책장 이미지 드로잉 처리
                    if (!hasTurnPullTab1) {
                        // The foreground goes down first and the clipped background is painted
                        // over it, so only the area right of the fold shows the back images.
                        drawForeground(mForegroundImage, canvas, mRectPullTab1, mPaintPullTab1)
                    }

                    rect = mRectPullTab1
                    paint = mPaintPullTab1
                }

                PullTabs.SECOND -> {
                    mRectPullTab2.left = mMargin
                    mRectPullTab2.top = mTopPullTab2
                    mRectPullTab2.bottom = mBottomPullTab2
                    mRectPullTab2.right = getWidth() - mMargin

                    // 책장 이미지 드로잉 처리
                    if (!hasTurnPullTab2) {
                        drawForeground(mForegroundImage, canvas, mRectPullTab2, mPaintPullTab2)
                    }

                    rect = mRectPullTab2
                    paint = mPaintPullTab2
                }

                PullTabs.THIRD -> {
                    mRectPullTab3.left = mMargin
                    mRectPullTab3.top = mTopPullTab3
                    mRectPullTab3.bottom = mBottomPullTab3
                    mRectPullTab3.right = getWidth() - mMargin

                    // 책장 이미지 드로잉 처리
                    if (!hasTurnPullTab3) {
                        drawForeground(mForegroundImage, canvas, mRectPullTab3, mPaintPullTab3)
                    }

                    rect = mRectPullTab3
                    paint = mPaintPullTab3
                }
            }

            // 전,후,잔여 탭 뒷면 그리기
            with(entry.value) {
                drawBackground(
                    current,
                    // 탭 1 배경
                    this[0],
                    // 탭 2 배경
                    this[1],
                    // 탭 3 배경
                    this[2],
                    // 캔버스
                    canvas,
                    // 요소
                    rect,
                    // 브러쉬
                    paint
                )
            }

            // 말린 가장자리 그리기
            drawCurlEdge(current, canvas)

            // 디버그 모드를 실행시킨다면 실시간으로 변경되는 애니메이션 변수들을 화면에 그린다.
            if (mEnableDebugMode) drawDebug(current, canvas)
        }

        // Evaluated on every frame, so observers should expect repeated calls with the same value.
        revealedObserver(
            hasTurnPullTab1 &&
                    hasTurnPullTab2 &&
                    hasTurnPullTab3
        )
    }

    /**
     * 뷰 너비를 기준으로 각 탭과 배경의 크기 및 위치를 계산한다.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Worked example for a width of 1080 with mMargin 80: tabs span y 162–346, 396–580 and
        // 630–814, and the frame spans x 40–1040 and y 62–914.
        val width = measureWidth(widthMeasureSpec) // 측정된 컴포넌트 너비

        mPullTabWidth = width - mMargin * 2
        mPullTabHeight = mPullTabWidth / 5
        mPullTabSpace = mMargin * 5 / 4 / 2

        // The first tab's top sits at 15% of the width, so the whole layout scales with the width
        // alone.
        mTopPullTab1 = (width * 0.15).toInt()
        mBottomPullTab1 = mTopPullTab1 + mPullTabHeight
        mTopPullTab2 = mBottomPullTab1 + mPullTabSpace
        mBottomPullTab2 = mTopPullTab2 + mPullTabHeight
        mTopPullTab3 = mBottomPullTab2 + mPullTabSpace
        mBottomPullTab3 = mTopPullTab3 + mPullTabHeight

        mTopPadding = mTopPullTab1 - mMargin * 5 / 4
        mBottomPadding = mBottomPullTab3 + mMargin * 5 / 4
        mLeftPadding = mMargin / 2
        mRightPadding = width - mMargin / 2

        // The raw pixel value mBottomPadding is passed as a spec. It has no mode bits set, so the
        // height equals it (914 in the example), and heightMeasureSpec plays no part.
        val height = measureHeight(mBottomPadding) // 측정된 컴포넌트 높이

        setMeasuredDimension(width, height)
    }

    /**
     * 초기화 사용하지 않는 리소스 쓰레드 정지 ...
     */
    fun removeCallBack() {
        // Drops every pending step message. Because each flip step is triggered only by the
        // previous step's message, this halts running flips and leaves the tabs where they
        // stopped.
        mAnimationHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * 뷰에 미리 셋팅된 View 에 자식 View 지정
     *
     * @param foregroundImage 책장 이미지
     * @param pullTabs 책장 1,2,3
     */
    fun setCurlViews(
        foregroundImage: Bitmap,
        pullTabs: LinkedHashMap<PullTabs, ArrayList<Bitmap>>
    ) {
        // mForegroundImage is read only inside onDraw's loop over mPullTabs, so it must be set
        // before any draw with a non-empty map. The map reference itself is kept, not copied.
        mForegroundImage = foregroundImage
        mPullTabs = pullTabs

        invalidate()
    }

    /**
     * 현재 터치 이벤트 값의 좌표를 측정하기 위한 함수.
     *
     * @param event 터치 이벤트
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        mFinger.x = event.x
        mFinger.y = event.y

        // 전,후,잔여 탭 영역(상,하) 선언
        val limitWidth: Int = getWidth()
        // Hit tests use strict bounds on y only. x is never checked, so a touch anywhere across
        // the tab's band counts.
        val isTouchTab1: Boolean = (event.y > mTopPullTab1 && event.y < mBottomPullTab1)
        val isTouchTab2: Boolean = (event.y > mTopPullTab2 && event.y < mBottomPullTab2)
        val isTouchTab3: Boolean = (event.y > mTopPullTab3 && event.y < mBottomPullTab3)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                /* Remember where we started */
                if (isTouchTab1 && !hasTurnPullTab1) {
                    // The first matching unturned tab wins: its start position is stored and it
                    // becomes the only driven tab. A touch outside every unturned tab leaves the
                    // earlier flags as they were.
                    mOldMovement1.x = mFinger.x
                    mOldMovement1.y = mFinger.y
                    isPullTab1 = true
                    isPullTab2 = false
                    isPullTab3 = false
                } else if (isTouchTab2 && !hasTurnPullTab2) {
                    mOldMovement2.x = mFinger.x
                    mOldMovement2.y = mFinger.y
                    isPullTab1 = false
                    isPullTab2 = true
                    isPullTab3 = false
                } else if (isTouchTab3 && !hasTurnPullTab3) {
                    mOldMovement3.x = mFinger.x
                    mOldMovement3.y = mFinger.y
                    isPullTab1 = false
                    isPullTab2 = false
                    isPullTab3 = true
                }
            }

            // 이벤트 발생중
            MotionEvent.ACTION_MOVE -> {
                if (isPullTab1 && !hasTurnPullTab1) {
                    // Moving the finger left adds to the movement: a finger going from x 900 to x
                    // 880 adds 20. Moving right subtracts.
                    mMovement1.x -= (mFinger.x - mOldMovement1.x)
                    mMovement1.y -= (mFinger.y - mOldMovement1.y)
                    mMovement1.y = if (mMovement1.y > 1) mMovement1.y else 1.0f

                    // 현재 이동 방향의 반대인지 인지한다.
                    mHasSwipedRightToLeft = mFinger.x < mOldMovement1.x

                    mOldMovement1.x = mFinger.x
                    mOldMovement1.y = mFinger.y
                    doPageCurl(PullTabs.FIRST)

                    // With a width of 1080 the threshold is 270 pixels of accumulated leftward
                    // drag. Clearing the flag hands the tab to the automatic flip and makes later
                    // MOVE and UP events skip it.
                    if (mHasSwipedRightToLeft && mMovement1.x > limitWidth * mThreshOld) {
                        isPullTab1 = false
                        flipAnimationStep(PullTabs.FIRST)
                    }
                } else if (isPullTab2 && !hasTurnPullTab2) {
                    mMovement2.x -= (mFinger.x - mOldMovement2.x)
                    mMovement2.y -= (mFinger.y - mOldMovement2.y)
                    mMovement2.y = if (mMovement2.y > 1) mMovement2.y else 1.0f

                    mHasSwipedRightToLeft = mFinger.x < mOldMovement2.x

                    mOldMovement2.x = mFinger.x
                    mOldMovement2.y = mFinger.y
                    doPageCurl(PullTabs.SECOND)

                    if (mHasSwipedRightToLeft && mMovement2.x > limitWidth * mThreshOld) {
                        isPullTab2 = false
                        flipAnimationStep(PullTabs.SECOND)
                    }
                } else if (isPullTab3 && !hasTurnPullTab3) {
                    mMovement3.x -= (mFinger.x - mOldMovement3.x)
                    mMovement3.y -= (mFinger.y - mOldMovement3.y)
                    mMovement3.y = if (mMovement3.y > 1) mMovement3.y else 1.0f

                    mHasSwipedRightToLeft = mFinger.x < mOldMovement3.x

                    mOldMovement3.x = mFinger.x
                    mOldMovement3.y = mFinger.y
                    doPageCurl(PullTabs.THIRD)

                    if (mHasSwipedRightToLeft && mMovement3.x > limitWidth * mThreshOld) {
                        isPullTab3 = false
                        flipAnimationStep(PullTabs.THIRD)
                    }
                }

                // Redraw after every move so the curl follows the finger.
                invalidate()
            }

            // 이벤트 발생 끝
            MotionEvent.ACTION_UP -> {
                // A release finishes the flip only if the last move was leftward and past the
                // threshold. Any other release returns the tab to its start through
                // resetToInitialPosition.
                if (isPullTab1 && !hasTurnPullTab1) {
                    // 이동방향이 반대이고 임계값 이상 진행한 경우 동작 발생한다.
                    if (mHasSwipedRightToLeft) {
                        if (mMovement1.x > limitWidth * mThreshOld) {
                            flipAnimationStep(PullTabs.FIRST)
                        } else {
                            resetToInitialPosition(PullTabs.FIRST)
                        }
                    } else {
                        resetToInitialPosition(PullTabs.FIRST)
                    }
                } else if (isPullTab2 && !hasTurnPullTab2) {
                    // 이동방향이 반대이고 임계값 이상 진행한 경우 동작 발생한다.
                    if (mHasSwipedRightToLeft) {
                        if (mMovement2.x > limitWidth * mThreshOld) {
                            flipAnimationStep(PullTabs.SECOND)

                        } else {
                            resetToInitialPosition(PullTabs.SECOND)

                        }
                    } else {
                        resetToInitialPosition(PullTabs.SECOND)
                    }
                } else if (isPullTab3 && !hasTurnPullTab3) {
                    // 이동방향이 반대이고 임계값 이상 진행한 경우 동작 발생한다.
                    if (mHasSwipedRightToLeft) {
                        if (mMovement3.x > limitWidth * mThreshOld) {
                            flipAnimationStep(PullTabs.THIRD)
                        } else {
                            resetToInitialPosition(PullTabs.THIRD)
                        }
                    } else {
                        resetToInitialPosition(PullTabs.THIRD)
                    }
                }

                invalidate()
            }
        }
        // Returning true for every event keeps this view as the receiver of the MOVE and UP events
        // that follow a DOWN.
        return true
    }

    /**
     * 좌표(x, y)를 저장하는 2차원 벡터 클래스이다.
     *
     * @property x x축의 값, 유형은 [Float]
     * @property y y축의 값, 유형은 [Float]
     */
    inner class Vector2D(var x: Float, var y: Float)

    /**
     * 페이지 넘김 애니메이션 단계를 메인 스레드에서 진행하기 위한 핸들러 클래스
     */
    inner class FlipAnimationHandler : Handler(Looper.getMainLooper()) {
        /**
         * Reads the tab back from the bundle. Any other value ends without a step, which also ends
         * that chain.
         */
        override fun handleMessage(msg: Message) {
            val tabs: PullTabs = when (msg.data.get(KEY)) {
                PullTabs.FIRST -> {
                    PullTabs.FIRST
                }

                PullTabs.SECOND -> {
                    PullTabs.SECOND
                }

                PullTabs.THIRD -> {
                    PullTabs.THIRD
                }

                else -> {
                    return
                }
            }

            // Runs the next step on the main thread, where flipAnimationStep may queue yet another
            // message.
            this@PageCurlView.flipAnimationStep(tabs)
        }
    }

    /**
     * The companion's text helpers take every paint as a parameter, so they hold no view state.
     */
    companion object {
        /**
         * 메시지 번들 키 정의
         */
        private const val KEY = "key"

        private const val TAG = "PageCurlView"

        /**
         * Centres text horizontally on the canvas. For a canvas 1080 wide and text 200 wide, the
         * text starts at x 440.
         */
        fun drawCentered(canvas: Canvas, s: String?, y: Float, textPain: Paint, paint: Paint?) {
            val screenWidth: Int? = canvas?.width
            val textWidth: Float? = textPain.measureText(s)
            val padding: Float = (screenWidth!! - textWidth!!) / 2
            drawTextShadowed(canvas, s, padding, y, textPain, paint)
        }

        /**
         * Draws the text four times with shadowPaint, offset one pixel left, down, right and up,
         * then once more with textPaint on top, giving a thin outline. Null text or paints throw
         * at the !! checks.
         */
        fun drawTextShadowed(canvas: Canvas, s: String?, x: Float, y: Float, textPaint: Paint?, shadowPaint: Paint?) {
            val shadowDepth = 1.0f
            canvas.drawText(s!!, (x - shadowDepth), y, shadowPaint!!)
            canvas.drawText(s, x, (y + shadowDepth), shadowPaint)
            canvas.drawText(s, (x + shadowDepth), y, shadowPaint)
            canvas.drawText(s, x, (y - shadowDepth), shadowPaint)
            canvas.drawText(s, x, y, textPaint!!)
        }
    }
}
