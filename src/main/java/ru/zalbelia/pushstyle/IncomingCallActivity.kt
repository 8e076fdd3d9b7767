package ru.zalbelia.pushstyle

import android.app.Activity
import android.app.PendingIntent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import unnamed.ActivityWindowCompat
import unnamed.CallEndedReceiver
import unnamed.ReceiverCompat
import unnamed.ReceiverPermission

/**
 * Full-screen incoming-call screen with Decline and Accept buttons.
 * Listens for RING_ENDED while it is shown.
 */
class IncomingCallActivity : Activity() {

    var callTag: String? = null
    private val timeoutHandler = Handler(Looper.getMainLooper())
    private val endReceiver = CallEndedReceiver(2, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ActivityWindowCompat.showOverLockscreen(this)
            ActivityWindowCompat.turnScreenOn(this)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.statusBarColor = BACKGROUND_COLOR
        window.navigationBarColor = BACKGROUND_COLOR

        callTag = intent.getStringExtra("tag")

        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setBackgroundColor(BACKGROUND_COLOR)
            setPadding(toPx(24), toPx(96), toPx(24), toPx(72))
        }

        root.addView(
            makeText(
                text = intent.getStringExtra("caller").orEmpty(),
                sizeSp = 30f,
                color = Color.WHITE,
                bold = true
            )
        )
        root.addView(
            makeText(
                text = intent.getStringExtra("line").orEmpty(),
                sizeSp = 17f,
                color = SUBTEXT_COLOR,
                bold = false
            ).apply { setPadding(0, toPx(10), 0, 0) }
        )
        root.addView(View(this), LinearLayout.LayoutParams(0, 0, 1f))

        val actions = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }
        val declineLabel =
            intent.getStringExtra("declineLabel") ?: "Decline"
        val acceptLabel =
            intent.getStringExtra("acceptLabel") ?: "Accept"
        actions.addView(
            makeButton(declineLabel, DECLINE_COLOR) { sendPendingIntent(CallNotificationService.EXTRA_DECLINE_PI) },
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                .apply { marginEnd = toPx(8) }
        )
        actions.addView(
            makeButton(acceptLabel, ACCEPT_COLOR) { sendPendingIntent(CallNotificationService.EXTRA_ANSWER_PI) },
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                .apply { marginStart = toPx(8) }
        )
        root.addView(actions, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

        setContentView(root)

        val filter = IntentFilter("ru.zalbelia.pushstyle.RING_ENDED")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.register(this, endReceiver, filter)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(endReceiver, filter, ReceiverPermission.of(this), null)
        } else {
            registerReceiver(endReceiver, filter, ReceiverPermission.of(this), null)
        }

        val endsAt = intent.getLongExtra("endsAt", 0L)
        val delay = (endsAt - System.currentTimeMillis()).coerceIn(5_000L, 60_000L)
        timeoutHandler.postDelayed({ finish() }, delay)
    }

    override fun onDestroy() {
        timeoutHandler.removeCallbacksAndMessages(null)
        try { unregisterReceiver(endReceiver) } catch (_: Exception) {}
        super.onDestroy()
    }

    fun sendPendingIntent(extra: String) {
        try {
            val pi = intent.getParcelableExtra<Parcelable>(extra) as? PendingIntent
            pi?.send()
        } catch (e: Exception) {
            Log.w(TAG, "The call screen could not deliver its answer", e)
        }
        finish()
    }

    fun makeText(text: String, sizeSp: Float, color: Int, bold: Boolean) =
        TextView(this).apply {
            this.text = text
            gravity = Gravity.CENTER
            setTextColor(color)
            textSize = sizeSp
            if (bold) setTypeface(typeface, Typeface.BOLD)
        }

    fun makeButton(label: String, color: Int, onClick: () -> Unit) =
        TextView(this).apply {
            text = label
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize = 18f
            setTypeface(typeface, Typeface.BOLD)
            setPadding(toPx(12), toPx(18), toPx(12), toPx(18))
            background = GradientDrawable().apply {
                setColor(color)
                cornerRadius = toPx(32).toFloat()
            }
            isClickable = true
            isFocusable = true
            contentDescription = label
            setOnClickListener { onClick() }
        }

    fun toPx(dp: Int) = (dp * resources.displayMetrics.density).toInt()

    companion object {
        private const val TAG = "SyncraPushStyle"
        private val BACKGROUND_COLOR = Color.parseColor("#0F172A")
        private val SUBTEXT_COLOR = Color.parseColor("#B6C2D6")
        private val DECLINE_COLOR = Color.parseColor("#D93025")
        private val ACCEPT_COLOR = Color.parseColor("#1E8E3E")
    }
}
