/*
 * Shows a button's icon and swaps it for a hover variant while the button is pressed. bind clears
 * earlier state and asks a fragment-scoped ButtonIconsViewModel for the main and hover SVG
 * bitmaps. Each download callback calls refresh. refresh builds a StateListDrawable from the
 * tinted bitmaps, or from font glyphs when no SVG path is set. The drawable is applied only once
 * both download flags agree, so a half-finished pair is never shown.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.buttons_icons

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.mivivik.library.hexToColorInt
import com.mivivik.library.hexToColorIntFallback
import com.mivivik.library.Modules.FairOn.fontDrawable.FontDrawable
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.fair.Button
import com.mivivik.library.databinding.ViewImageWithSvgBinding
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log

class ImageWithSvgView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: ViewImageWithSvgBinding
    private var svgDrawable: Drawable? = null
    private var svgHoverDrawable: Drawable? = null

    private var svgWasDownloaded: Boolean = false
    private var svgHoverWasDownloaded: Boolean = false


    private var viewModel: ButtonIconsViewModel? = null

    init {
        binding = ViewImageWithSvgBinding.inflate(LayoutInflater.from(context), this, true)
        IM.enableInEditModeForView(this)
    }

    fun bind(item: Button, fragment: Fragment?) {
        // ViewModelProvider returns the same ViewModel instance for the same fragment. With a null
        // fragment no download is requested, so refresh only runs through the empty-SVG branch.
        viewModel = fragment?.let { ViewModelProvider(it).get(ButtonIconsViewModel::class.java) }
        // Resetting these lets a reused view drop the previous button's bitmaps before new
        // callbacks arrive.
        svgDrawable = null
        svgHoverDrawable = null
        svgWasDownloaded = false
        svgHoverWasDownloaded = false

        val svgPath = item.svg
        if (svgPath.isNullOrEmpty()) {
            refresh(item)
        }
        if (!svgPath.isNullOrEmpty()) {
            val url = Rest.makeUrl(item.svg)
            viewModel?.getImageFromUrl(url, ICON_SIZE) { bitmap ->
                svgDrawable = BitmapDrawable(resources, bitmap)
                svgWasDownloaded = true
                refresh(item)
            }

            val svgHoverPath = item.svgHover
            if (!svgHoverPath.isNullOrEmpty()) {
                val urlHover = Rest.makeUrl(item.svgHover)
                viewModel?.getImageFromUrl(urlHover, ICON_SIZE) { bitmap ->
                    svgHoverDrawable = BitmapDrawable(resources, bitmap)
                    svgHoverWasDownloaded = true
                    refresh(item)
                }
            } else{
                svgHoverWasDownloaded = true
            }
        }
    }

    private fun refresh(item: Button) {
        val iconColour: Int = item.textColor.hexToColorInt()
        val iconHoverColour: Int = item.hoverTextColor.hexToColorIntFallback(item.textColor)

        var iconDrawable = getIconDrawable(binding.root.context, item.iconUnicode, iconColour)
        var iconHoverDrawable = getIconDrawable(binding.root.context, item.hoverIconUnicode, iconHoverColour)
        // This uses the hover code point with the colour converted from a null hex string. It is
        // used only when the normal glyph cannot be built.
        var iconFallbackDrawable = getIconDrawable(binding.root.context, item.hoverIconUnicode, (null as String?).hexToColorInt())

        val svgWithColour: Drawable?
        val svgHoverWithColour: Drawable?
        if (svgWasDownloaded && svgHoverWasDownloaded) {
            svgWithColour = svgDrawable?.applyColor(iconColour)
            svgHoverWithColour = (svgHoverDrawable ?: svgDrawable)?.applyColor(iconHoverColour)
        } else {
            if (iconDrawable == null) iconDrawable = iconFallbackDrawable
            // A missing hover glyph falls back to the normal code point drawn in the hover colour.
            if (iconHoverDrawable == null) iconHoverDrawable = getIconDrawable(binding.root.context, item.iconUnicode, iconHoverColour)
            svgWithColour = iconDrawable
            svgHoverWithColour = iconHoverDrawable
        }

        // If the main bitmap arrives first while the hover one is pending, the flags are (true,
        // false) and nothing is applied. The hover callback then makes them (true, true) and the
        // icon is set. Both false happens only through the empty-SVG call in bind.
        if (svgWasDownloaded && svgHoverWasDownloaded || (!svgWasDownloaded && !svgHoverWasDownloaded)) {
            val stateListDrawable = StateListDrawable()
            // The pressed state must be added before the wildcard. StateListDrawable picks the
            // first match, and the wildcard matches every state.
            stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), svgHoverWithColour)
            stateListDrawable.addState(StateSet.WILD_CARD, svgWithColour)
            binding.imageFontAwesome.setImageDrawable(stateListDrawable)
        }
    }

    /**
     * This mutates this drawable's colour filter in place and returns the same instance. SRC_IN
     * keeps the bitmap's alpha and paints it with the colour. A null colour leaves the drawable
     * untouched.
     */
    private fun Drawable.applyColor(@ColorInt color: Int?): Drawable {
        this.apply {
            color?.let {
                colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN)
            }
        }
        return this
    }

    /**
     * The icon is a hex code point: "f007" becomes Integer.decode("0xf007") = 61447, which is
     * drawn as the char U+F007. Empty input, or input that fails to parse, gives null.
     */
    private fun getIconDrawable(context: Context, icon: String?, colour: Int): Drawable? {
        if (icon.isNullOrEmpty())
            return null
        return try {
            val c = Integer.decode("0x$icon").toChar()
            FontDrawable.Builder(context, c.toString(), fontAwesome)
                    .setSizeDp(ICON_SIZE)
                    .setColor(colour)
                    .build()

        } catch (e: Exception) {
            Log.e("Fair", "error parsing icon: $e")
            null
        }
    }

    companion object {
        /**
         * The same number sets the glyph size in dp and is passed as the size for bitmap
         * downloads.
         */
        const val ICON_SIZE = 65
    }

}
