/*
 * Null-tolerant extension functions for Android views, text fields, activities and fragments, plus
 * number and time-of-day formatting helpers. Most view helpers accept a nullable receiver and
 * return without acting when it is null, usually after logging through logError, so callers can
 * pass views that may not exist yet. When given null, the text and hint setters clear the view
 * instead of leaving the old content. The time helpers share the millisecond constants:
 * getTimeLong builds a time of day in milliseconds, the two getNumberOf functions split it back
 * into hours and minutes, and getTimeString formats those as a 12-hour clock string.
 */
package com.britevo.aidsinfoapp.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import java.util.Locale

/**
 * disable applies this faded alpha by default, and enable restores full opacity with ENABLE_ALPHA.
 */
private const val DISABLE_ALPHA = 0.3F
private const val ENABLE_ALPHA = 1F

/**
 * 60 * 60 * 1000 = 3,600,000 ms; the Long type keeps the hour and minute arithmetic below in Long.
 */
const val MILLISECONDS_IN_HOURS: Long = 60 * 60 * 1000
const val MILLISECONDS_IN_MINUTE: Long = 60 * 1000


fun View?.onClick(onClick: () -> Unit) {
    if (this == null) {
        logError("view is null", "onClick extensions")
        return
    }
    setOnClickListener {
        onClick()
    }
}

fun View?.onTouch(onTouch: (event: MotionEvent) -> Unit) {
    if (this == null) {
        logError("view is null", "onTouch extensions")
        return
    }
    // Returning false leaves the touch unconsumed, so the view's own handling, such as clicks,
    // still runs after the callback.
    setOnTouchListener { v, event ->
        onTouch(event)
        false
    }
}

fun TextView?.setHintText(simpleText: String?) {
    logDebug("text: $simpleText", "setHintText extensions")
    if (this == null) {
        logError("view is null", "setHintText extensions")
        return
    }
    // A null hint clears any hint set earlier instead of keeping it.
    if (simpleText == null) {
        logError(this, "text is null", "setHintText extensions")
        hint = ""
        return
    }
    hint = simpleText
}

fun TextView?.setSimpleText(simpleText: String?) {
    logDebug("text: $simpleText", "setSimpleText extensions")
    if (this == null) {
        logError("view is null", "setSimpleText extensions")
        return
    }
    // A null value clears the displayed text rather than leaving the previous text on screen.
    if (simpleText == null) {
        logError(this, "text is null", "setSimpleText extensions")
        text = ""
        return
    }
    text = simpleText
}

fun TextView?.setEmptyText() {
    if (this == null) {
        logError("view is null", "setEmptyText extensions")
        return
    }
    text = ""
}

fun TextView?.typeFaceNormal() {
    if (this == null) {
        logError("view is null", "typeFaceNormal extensions")
        return
    }
    setTypeface(null, Typeface.NORMAL)
}

fun TextView?.typeFaceBold() {
    if (this == null) {
        logError("view is null", "typeFaceBold extensions")
        return
    }
    setTypeface(null, Typeface.BOLD)
}

fun TextView?.setHtmlText(htmlText: String?) {
    logDebug("text: $htmlText", "setHtmlText extensions")
    if (this == null) {
        logError("view is null", "setHtmlText extensions")
        return
    }
    if (htmlText == null) {
        logError(this, "text is null", "setHtmlText extensions")
        text = ""
        return
    }
    // The markup is parsed into styled spans, so tags are rendered rather than shown as literal
    // text.
    text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun TextView?.setSpannableText(htmlText: Spanned?) {
    logDebug("text: $htmlText", "setSpannableText extensions")
    if (this == null) {
        logError("view is null", "setSpannableText extensions")
        return
    }
    if (htmlText == null) {
        logError(this, "text is null", "setSpannableText extensions")
        text = ""
        return
    }
    text = htmlText
}

fun View?.visible() {
    if (this == null) {
        logError("view is null", "visible extensions")
        return
    }
    visibility = View.VISIBLE
}

fun View?.gone() {
    if (this == null) {
        logError("view is null", "gone extensions")
        return
    }
    visibility = View.GONE
}

fun View?.invisible() {
    if (this == null) {
        logError("view is null", "invisible extensions")
        return
    }
    visibility = View.INVISIBLE
}


/**
 * INVISIBLE keeps the view's layout space, while GONE in setVisibleOrGone removes it from layout.
 */
fun View?.setVisibleOrInvisible(isVisible: Boolean) {
    if (this == null) {
        logError("view is null", "setVisibleOrInvisible extensions")
        return
    }
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

fun View?.setVisibleOrGone(isVisible: Boolean) {
    if (this == null) {
        logError("view is null", "setVisibleOrGone extensions")
        return
    }
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Both enable and disable change isEnabled and alpha together, so a view disabled with disable
 * looks faded until enable runs.
 */
fun View?.enable(enabledAlpha: Float = ENABLE_ALPHA) {
    if (this == null) {
        logError("view is null", "enable extensions")
        return
    }
    isEnabled = true
    alpha = enabledAlpha
}

fun View?.disable(disabledAlpha: Float = DISABLE_ALPHA) {
    if (this == null) {
        logError("view is null", "disable extensions")
        return
    }
    isEnabled = false
    alpha = disabledAlpha
}

/**
 * Only isEnabled changes here and alpha is left as it is, so a view faded by disable stays faded
 * after this enables it.
 */
fun View?.setEnabledOrDisabled(isEnabled: Boolean) {
    if (this == null) {
        logError("view is null", "setEnabledOrDisabled extensions")
        return
    }
    this.isEnabled = isEnabled
}

fun View?.showKeyboard() {
    if (this != null) {
        // Focus is requested first so the input method has a focused view to attach the keyboard
        // to.
        requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(
            this,
            InputMethodManager.SHOW_IMPLICIT
        )
    }
}

/**
 * Unlike most helpers here, this one takes a non-null receiver and has no null check.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun Activity?.showKeyboard() {
    if (this != null) {
        // Nothing happens if the activity has no focused view, since there is then no view to show
        // the keyboard for.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        currentFocus?.let { view ->
            imm?.showSoftInput(
                view,
                InputMethodManager.SHOW_IMPLICIT
            )
        }
    }
}

fun Activity?.hideKeyboard() {
    if (this != null) {
        // The keyboard is hidden through the focused view's window token, so with no focused view
        // the call does nothing.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        currentFocus?.let { view ->
            imm?.hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }
}

/**
 * Callers always get a String: an empty string when the view or its text is null.
 */
fun EditText?.getTextValue(): String {
    var text = ""
    when {
        this == null -> {
            logError("view is null", "getTextValue extensions")
        }
        this.text == null -> {
            logError(this, "text is null", "getTextValue extensions")
        }
        else -> {
            text = this.text.toString()
        }
    }
    return text
}

fun EditText?.setTextChangeListener(listener: (newText: String) -> Unit) {
    when {
        this == null -> {
            logError("view is null", "setTextChangeListener extensions")
        }
        else -> {
            // Each call registers another watcher and earlier ones stay attached, so calling this
            // twice on one field makes both listeners fire on every change.
            this.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // Only the after-change hook forwards anything, passing the whole current text
                // rather than the changed range.
                override fun afterTextChanged(editable: Editable?) {
                    if (editable != null) {
                        listener(editable.toString())
                    } else {
                        logError(this@setTextChangeListener, "editable is null", "setTextChangeListener extensions")
                    }
                }
            })
        }
    }
}

fun View?.onClickView(onClick: (view: View) -> Unit) {
    if (this == null) {
        logError("view is null", "onClickView extensions")
        return
    }
    setOnClickListener {
        // The callback receives the receiver view captured here.
        onClick(this)
    }
}

fun TextView?.setSimpleTextResource(resource: Int?) {
    if (this == null) {
        logError("view is null", "setSimpleTextResource extensions")
        return
    }
    if (resource == null) {
        logError(this, "resource is null", "setSimpleTextResource extensions")
        text = ""
        return
    }
    // A bad resource id is logged and shown as empty text instead of throwing out of the setter.
    val txt = try {
        context.getString(resource)
    } catch (e: Resources.NotFoundException) {
        logError(this, "$resource NotFoundException $e", "setSimpleTextResource extensions")
        ""
    } catch (e: Exception) {
        logError(this, "$resource Exception $e", "setSimpleTextResource extensions")
        ""
    }
    text = txt
}

fun TextView?.setHintTextResource(resource: Int?) {
    if (this == null) {
        logError("view is null", "setHintTextResource extensions")
        return
    }
    if (resource == null) {
        logError(this, "resource is null", "setHintTextResource extensions")
        hint = ""
        return
    }
    // The lookup follows the same rules as setSimpleTextResource, but the result goes to the hint.
    val txt = try {
        context.getString(resource)
    } catch (e: Resources.NotFoundException) {
        logError(this, "$resource NotFoundException $e", "setHintTextResource extensions")
        ""
    } catch (e: Exception) {
        logError(this, "$resource Exception $e", "setHintTextResource extensions")
        ""
    }
    hint = txt
}

fun View?.showMessageSnackBar(message: String) {
    if (this == null) {
        logError("view is null", "showMessageSnackBar extensions")
        return
    }
    val snackBar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    // A negative translation lifts the snackbar by 60 dp; on a 480 dpi screen dpToPx gives 180 px,
    // so it moves 180 px up.
    snackBar.view.translationY = -snackBar.context.resources.dpToPx(60F)
    snackBar.show()
}

fun Activity?.showMessageToast(message: String) {
    if (this == null) {
        logError("view is null", "showMessageToast extensions")
        return
    }
    Toast.makeText(
        this,
        message,
        Toast.LENGTH_LONG
    ).show()
}

/**
 * An Activity is also a Context; both overloads show the same long toast.
 */
fun Context?.showMessageToast(message: String) {
    if (this == null) {
        logError("view is null", "showMessageToast extensions")
        return
    }
    Toast.makeText(
        this,
        message,
        Toast.LENGTH_LONG
    ).show()
}

fun FragmentActivity?.showFragment(fragment: Fragment, container: Int, addToBackStack: Boolean = false, tag: String) {
    if (this == null) {
        logError("view is null", "showFragment extensions")
        return
    }

    val transaction = supportFragmentManager.beginTransaction()
    // The back stack entry name is a fixed string. The fragment is added under the given tag.
    if (addToBackStack) transaction.addToBackStack("showFragment extensions")
    // replace removes the fragments currently in the container. commitAllowingStateLoss does not
    // throw after the activity state is saved, but the change can then be lost if the activity is
    // restored.
    transaction.replace(container, fragment, tag).commitAllowingStateLoss()
}

fun ViewPager2?.setOnPageSelectedListener(selectedPage: (position: Int) -> Unit) {
    if (this == null) {
        logError("view is null", "setOnPageSelectedListener extensions")
        return
    }
    // The callback is never unregistered, so each call adds another listener that fires on every
    // page selection.
    this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selectedPage(position)
        }
    })
}

/**
 * Density is densityDpi / 160 (DENSITY_DEFAULT); at 480 dpi this is 3.0, so 10 dp becomes 30 px.
 */
fun Resources.dpToPx(dp: Float): Float {
    val density = displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
    return dp * density
}

/**
 * Inverse of dpToPx: at 480 dpi, 30 px becomes 10 dp.
 */
fun Resources.pxToDp(px: Float): Float {
    val density = displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
    return px / density
}

fun Long?.insertSpaces(): String {
    val text = when {
        this == null -> {
            logError("value is null", "insertSpaces")
            ""
        }
        else -> {
            // The French locale groups thousands with a space-type separator, for example 1234567
            // becomes "1 234 567". The exact space character depends on the runtime's locale data.
            String.format(Locale.FRANCE, "%,d", this)
        }
    }
    return text
}

fun Double?.insertSpaces(digitsAfterDot: Int): String {
    val text = when {
        this == null -> {
            logError("value is null", "insertSpaces")
            ""
        }
        else -> {
            // digitsAfterDot sets the precision, and the French locale uses a decimal comma, so
            // 1234.5 with 2 digits becomes "1 234,50".
            String.format(Locale.FRANCE, "%1\$,.${digitsAfterDot}f", this)
        }
    }
    return text
}

fun getTimeString(hours: Long, minutes: Long): String {
    var tmpTimeHour = hours
    // Hours 12 and above are PM. Hours 0 and 12 both show as 12, so 0 gives "12:.. AM", 12 gives
    // "12:.. PM" and 13 with 5 minutes gives "1:05 PM".
    val period = if (tmpTimeHour >= 12) {
        "PM"
    } else {
        "AM"
    }
    if (tmpTimeHour == 0L || tmpTimeHour == 12L) {
        tmpTimeHour = 12
    } else {
        if (tmpTimeHour >= 12) {
            tmpTimeHour -= 12
        }
    }
    // Only minutes are zero-padded to two digits; hours are not padded.
    val tmpTimeMin = if (minutes < 10) {
        "0$minutes"
    } else {
        "$minutes"
    }
    return "$tmpTimeHour:$tmpTimeMin $period"
}

/**
 * Integer division drops the remainder: 5,400,000 ms gives 1 hour.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun getNumberOfHoursFromTimeSinceBeginningOfDay(time: Long) = time / MILLISECONDS_IN_HOURS

/**
 * The result is the minutes past the whole hour: 5,400,000 ms gives (5,400,000 − 3,600,000) /
 * 60,000 = 30. Below one hour it is simply time / 60,000.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun getNumberOfMinutesFromTimeSinceBeginningOfDay(time: Long) =
    if (time >= MILLISECONDS_IN_HOURS) (time - time / MILLISECONDS_IN_HOURS * MILLISECONDS_IN_HOURS) / MILLISECONDS_IN_MINUTE else time / MILLISECONDS_IN_MINUTE

/**
 * The inverse of the two functions above: 1 hour and 30 minutes give 5,400,000 ms.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun getTimeLong(hours: Long, minutes: Long) =
    hours * MILLISECONDS_IN_HOURS + minutes * MILLISECONDS_IN_MINUTE
