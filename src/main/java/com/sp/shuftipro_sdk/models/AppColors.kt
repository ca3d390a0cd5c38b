/*
 * Holds the SDK's color palette as mutable fields on one shared object and builds GradientDrawable
 * and StateListDrawable backgrounds from them. The fields start at built-in defaults;
 * setThemeColors overwrites them from dark mode settings, an AllowedTheme and the DataClass
 * config, and resetColors writes most of them back. setThemeColors writes only the fields for
 * which it has a valid value, so values from an earlier call stay unless resetColors runs first.
 * The drawable builders read the fields when called, so a background built before a theme change
 * keeps the old colors.
 */
package com.sp.shuftipro_sdk.models

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt

import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.AllowedTheme
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager

import java.util.Locale

/**
 * Every field is a var on a single object, so each reader sees the latest writes from
 * setThemeColors or resetColors; nothing here synchronizes those writes.
 */
object AppColors {

    // Button Colors
    var primaryBtnBackGroundColor: Int = "#0D1428".toColorInt()
    var primaryBtnTextColor: Int = "#ffffff".toColorInt()
    var primaryBtnBorderColor: Int = "#0D1428".toColorInt()

    var secondaryBtnBackGroundColor: Int = "#FFFFFF".toColorInt()
    var secondaryBtnTextColor: Int = "#0D1428".toColorInt()
    var secondaryBtnBorderColor: Int = "#0D1428".toColorInt()

    // Loader Colors
    var loaderLogoColor: String = "#FE4B55"
    var loaderTextColor: Int = "#323232".toColorInt()

    // Body Colors
    var bodyTitleTextColor: Int = "#0D1428".toColorInt()
    var bodySubTitleTextColor: Int = "#323232".toColorInt()
    var bodyTextColor: Int = "#9E9E9E".toColorInt()
    var bodyBackGroundColor: Int = "#FFFFFF".toColorInt()

    // Header Colors
    var headerBackGroundColor: Int = "#FFFFFF".toColorInt()
    var headerStrokeColor: Int = "#f4f6fa".toColorInt()
    
    // Footer Colors
    var footerBackGroundColor: Int = "#FFFFFF".toColorInt()
    var footerStrokeColor: Int = "#ededed".toColorInt()

    // Theme color code
    var themeBackGroundColor: Int = "#FFFFFF".toColorInt()
    var themeLightColor: Int = "#D7E0E9".toColorInt()

    // CardBackgroundColor
    var cardBackgroundColor: Int = "#FFFFFF".toColorInt()

    var testIdDeclineReasonColor: Int = "#F95469".toColorInt()

    /**
     * Hex strings rather than parsed ints. They stay empty until setThemeColors writes them,
     * either from the dark palette or from each accepted theme value, so readers must handle the
     * empty case.
     */
    var nfcHeadingColor: String = ""
    var nfcSubHeadingColor: String = ""
    var nfcPrimaryButtonTextColor: String = ""
    var nfcSecondaryButtonTextColor: String = ""
    var nfcPrimaryButtonBackGroundColor: String = ""
    var nfcSecondaryButtonBackGroundColor: String = ""
    var nfcPrimaryButtonBorderColor: String = ""
    var nfcSecondaryButtonBorderColor: String = ""
    // Basic colors (color resource ids)
    var buttonTextColor: Int = R.color.e
    /**
     * These hold color resource ids, not color values, and need ContextCompat.getColor before they
     * can be drawn.
     */
    var buttonPrimaryColor: Int = R.color.c
    var buttonSecondaryColor: Int = R.color.d
    var headingColor: Int = R.color.g
    var subHeadingColor: Int = R.color.k
    var themeColor: Int = R.color.l
    var whiteColor: Int = R.color.n
    /**
     * Starts as a resource id, but setThemeColors replaces it with a parsed color int when the
     * theme gives a base layout color, so it can hold either kind of value.
     */
    var backGroundColor: Int = R.color.a
    var strokeColor: Int = R.color.j
    /**
     * Null means no icon color has been chosen; resetColors sets it back to null.
     */
    var iconColor: Int? = null


    /**
     * Radius in pixels, as GradientDrawable takes it. createRoundedRectangleDrawable uses it when
     * no radius is passed, and createRoundedRectangleContinueChecked always uses it.
     */
    var cornerRadius:Float = 20f

    var colorWhite: Int = "#FFFFFF".toColorInt()
    var colorBlack: Int = "#000000".toColorInt()


    var resultStatusTextColor: Int = "#040E27".toColorInt()
    var whiteBackGroundColor: Int = "#FFFFFF".toColorInt()
    var grayBorderColor: Int = "#F5F5F5".toColorInt()
    var supportedTypeBackGround: Int = "#0D1428".toColorInt()
    var supportedTypeBorderColor: Int = "#5a6681".toColorInt()

    /**
     * Another resource id, unlike the parsed ints just above.
     */
    var transparentColor: Int = R.color.m

    // Create a rounded rectangle background drawable
    @SuppressLint("ResourceAsColor")
    fun createRoundedRectangleDrawable(
        strokeColor: Int,
        bckColor: Int?,
        cornerRadius: Float?,
    ): GradientDrawable {
        // The stroke is a fixed 3 pixels and is not scaled by density. A null bckColor leaves the
        // fill unset, so only the border draws. A null cornerRadius falls back to the shared
        // field, which needs the AppColors qualifier because the parameter shadows it. Example:
        // (strokeColor, null, null) gives an unfilled border with 20-pixel corners under default
        // settings.
        val drawable =
            GradientDrawable().apply {
                if (bckColor != null) {
                    setColor(bckColor)
                }
                setStroke(3, strokeColor) // Set border color and thickness
                if (cornerRadius == null) {
                    setCornerRadius(AppColors.cornerRadius)
                } else {
                    setCornerRadius(cornerRadius)
                }
            }

        return drawable
    }

    /**
     * Builds a linear gradient from the checked color to the unchecked color, outlined by a
     * 1-pixel stroke in the checked color and using the shared corner radius. Each argument may be
     * a color resource id or a raw color int.
     */
    @SuppressLint("ResourceAsColor")
    fun createRoundedRectangleContinueChecked(
        context: Context,
        checkedColorRes: Int,
        uncheckColorRes: Int,
    ): GradientDrawable {
        // If a value is not a color resource it is used as a color directly
        val finalCheckColor: Int = try {
            // getColor throws when the id is not a color resource, and the catch then uses the
            // same int as an already resolved color. Any other failure inside getColor takes that
            // path too.
            ContextCompat.getColor(context, checkedColorRes)
        } catch (e: Exception) {
            checkedColorRes
        }
        val finalUncheckColor: Int = try {
            ContextCompat.getColor(context, uncheckColorRes)
        } catch (e: Exception) {
            uncheckColorRes
        }
        val innerBorder = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = AppColors.cornerRadius
            // Because of the TOP_BOTTOM orientation, index 0 is drawn at the top and index 1 at
            // the bottom.
            colors = intArrayOf(finalCheckColor, finalUncheckColor)
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            gradientType = GradientDrawable.LINEAR_GRADIENT
            setStroke(1, finalCheckColor) // Set border color and thickness
            cornerRadius = AppColors.cornerRadius
        }

        return innerBorder
    }

    // Function to create dividers for the list
    fun createDividerForList(context: Context, appColor: AppColors): LayerDrawable {
        // Draws a full rectangle stroke and then uses the layer inset below to hide three of its
        // edges, leaving only the bottom line inside the view.
        val bottomBorder = GradientDrawable().apply {
            setShape(GradientDrawable.RECTANGLE)
            // The color is this object's strokeColor field, read at call time.
            setStroke(
                SPUtils.dpToPx(1, context),
                strokeColor
            )
        }
        val dividerLayer = LayerDrawable(arrayOf(bottomBorder))
        // Negating the value makes the inset grow the layer outward past the left, top and right
        // bounds. The bottom inset of 0 keeps that edge inside, so only the bottom stroke lies
        // within the view.
        val padding = -SPUtils.dpToPx(5, context)
        dividerLayer.setLayerInset(0, padding, padding, padding, 0)
        return dividerLayer
    }

    /**
     * Fill only, with no stroke. The oval stretches to the drawable's bounds, so a square view
     * gets a circle.
     */
    fun createOvalShapeDrawable(backgroundColor: Int): GradientDrawable {
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL // Create an oval shape
            setColor(backgroundColor) // Set the desired background color
        }
        return drawable
    }

    /**
     * All corners get 20 px regardless of the cornerRadius field. The 3 px border is drawn as 10
     * px dashes with 10 px gaps. backGroundColor is passed straight to ColorStateList.valueOf, so
     * it is treated as a color int whichever kind of value the field holds.
     */
    fun dottedRectangleBackground(appColor: AppColors): StateListDrawable {
        val drawable = StateListDrawable()
        val backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            color = ColorStateList.valueOf(appColor.backGroundColor)
            cornerRadii = floatArrayOf(20f, 20f, 20f, 20f, 20f, 20f, 20f, 20f)
            setStroke(
                3, // Border width
                appColor.strokeColor, // Border color
                10f, // Dash width
                10f  // Dash gap
            )
        }
        // Only the enabled state is registered, so a disabled view matches no entry and this
        // background draws nothing.
        drawable.addState(intArrayOf(android.R.attr.state_enabled), backgroundDrawable)
        return drawable
    }
    
    /**
     * Multiplies by the display density. Example: 10f at a density of 2.75 gives 27.5f. As a
     * member extension it can be called inside AppColors or within with(AppColors).
     */
    fun Float.dpToPx(context: Context): Float {
        return this * context.resources.displayMetrics.density
    }

    /**
     * Rounds only the top-right and bottom-right corners. cornerRadii holds x/y pairs in top-left,
     * top-right, bottom-right, bottom-left order.
     */
    fun onlyRightRoundedBackground(view: View): StateListDrawable {
        val appColor: AppColors = AppColors
        val drawable =
            StateListDrawable().apply {
                val stateDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    var radius = 20f
                    // With a custom background the fill is themeLightColor; otherwise a color
                    // resource is chosen by view type. In both branches a TextView gets radius 20
                    // and any other view gets 100.
                    if (DataClass.hasBackgroundColor) {
                        color =
                            ColorStateList.valueOf(themeLightColor)
                        radius = if (view is TextView) 20f else 100f
                    } else {
                        if (view is TextView) {
                            color = ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.f))
                            radius = 20f
                        } else {
                            color = ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.n))
                            radius = 100f
                        }
                    }

                    // Apply the rounded corner shape
                    val strokeWidth = 2
                    cornerRadii = floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f)
                    // The 2 px stroke uses appColor.strokeColor directly as a color value.
                    setStroke(strokeWidth, appColor.strokeColor)
                }

                // Add the stateDrawable with the specified state
                addState(intArrayOf(android.R.attr.state_enabled), stateDrawable)
            }
        return drawable
    }

    /**
     * Works like onlyRightRoundedBackground, but rounds the two top corners and draws no border.
     * The strokeColor argument becomes the fill only when DataClass.hasBackgroundColor is true,
     * and non-TextView views get radius 40 instead of 100.
     */
    fun onlyTopRoundedBackground(view: View, strokeColor: Int): StateListDrawable {
        val drawable =
            StateListDrawable().apply {
                val stateDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    var radius = 20f
                    if (DataClass.hasBackgroundColor) {
                        color =
                            ColorStateList.valueOf(strokeColor)
                        radius = if (view is TextView) 20f else 40f
                    } else {
                        if (view is TextView) {
                            color = ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.f))
                            radius = 20f
                        } else {
                            color = ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.n))
                            radius = 40f
                        }
                    }
                    cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
                }

                // Add the stateDrawable with the specified state
                addState(intArrayOf(android.R.attr.state_enabled), stateDrawable)
            }
        return drawable
    }

    /**
     * Fills with testIdDeclineReasonColor and rounds two diagonal corners with a fixed 40 px
     * radius. Which pair is rounded depends on the default locale's layout direction, not on the
     * view's own direction.
     */
    fun onlyTopRightBottomLeftRoundedBackground(view: View): StateListDrawable {
        val appColor: AppColors = AppColors
        val drawable =
            StateListDrawable().apply {
                val stateDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    color = ColorStateList.valueOf(appColor.testIdDeclineReasonColor)
                    val radius = 40f

                    // Mirror the rounded corners for right-to-left layouts
                    val locale = Locale.getDefault()
                    // Example: a left-to-right locale rounds top-right and bottom-left, and a
                    // right-to-left locale rounds top-left and bottom-right, so the shape mirrors
                    // with the text.
                    cornerRadii = if (TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL) {
                        floatArrayOf(radius, radius, 0f, 0f, radius, radius, 0f, 0f)
                    } else floatArrayOf(0f, 0f, radius, radius, 0f, 0f, radius, radius)
                }

                // Add the stateDrawable with the specified state
                addState(intArrayOf(android.R.attr.state_enabled), stateDrawable)
            }

        return drawable
    }

    /**
     * Writes the declaration defaults back to the fields it lists, undoing both dark palette and
     * theme overrides. Call it before setThemeColors when switching themes so that overrides of
     * these fields don't carry over.
     */
    fun resetColors() {
        // Button Colors
        primaryBtnBackGroundColor = "#0D1428".toColorInt()
        primaryBtnTextColor = "#ffffff".toColorInt()
        primaryBtnBorderColor = "#0D1428".toColorInt()

        secondaryBtnBackGroundColor = "#FFFFFF".toColorInt()
        secondaryBtnTextColor = "#0D1428".toColorInt()
        secondaryBtnBorderColor = "#0D1428".toColorInt()

        // Loader Colors
        loaderLogoColor = "#FE4B55"
        loaderTextColor = "#323232".toColorInt()

        // Body Colors
        bodyTitleTextColor = "#0D1428".toColorInt()
        bodySubTitleTextColor = "#323232".toColorInt()
        bodyTextColor = "#9E9E9E".toColorInt()
        bodyBackGroundColor = "#FFFFFF".toColorInt()

        // Header Colors
        headerBackGroundColor = "#FFFFFF".toColorInt()
        headerStrokeColor = "#f4f6fa".toColorInt()
        
        // Footer Colors
        footerBackGroundColor = "#FFFFFF".toColorInt()
        footerStrokeColor = "#ededed".toColorInt()

        // Theme color code
        themeBackGroundColor = "#FFFFFF".toColorInt()
        themeLightColor = "#D7E0E9".toColorInt()

        // CardBackgroundColor
        cardBackgroundColor = "#FFFFFF".toColorInt()

        // Basic colors (color resource ids)
        buttonTextColor = R.color.e
        buttonPrimaryColor = R.color.c
        buttonSecondaryColor = R.color.d
        headingColor = R.color.g
        subHeadingColor = R.color.k
        themeColor = R.color.l
        whiteColor = R.color.n
        backGroundColor = R.color.a
        strokeColor = R.color.j
        iconColor = null

        cornerRadius = 20f

        colorWhite = "#FFFFFF".toColorInt()
        resultStatusTextColor = "#040E27".toColorInt()
        whiteBackGroundColor = "#FFFFFF".toColorInt()
        grayBorderColor = "#F5F5F5".toColorInt()

        transparentColor = R.color.m
    }

    /**
     * Takes one of three paths. Dark mode with no theme applies a fixed dark palette plus config
     * colors. With dark mode off, it applies whichever theme values pass validation and then the
     * config card color, whether or not a theme was given. Dark mode with a theme matches neither
     * branch and changes nothing. Example: isDarkModeEnabled false with theme null skips the run
     * block, so only the card background may change.
     */
    fun setThemeColors(theme: AllowedTheme? = null) {
        val dataClass = DataClass
        if (dataClass.isDarkModeEnabled && theme == null) {
            headerBackGroundColor = "#1F2428".toColorInt()
            footerBackGroundColor = "#1F2428".toColorInt()
            bodyTitleTextColor = "#F1F6FB".toColorInt()
            bodySubTitleTextColor = "#F1F6FB".toColorInt()
            bodyTextColor = "#D7E0E9".toColorInt()

            primaryBtnBackGroundColor = "#539FF9".toColorInt()
            primaryBtnTextColor = "#FFFFFF".toColorInt()//white
            primaryBtnBorderColor = "#539FF9".toColorInt()

            secondaryBtnBackGroundColor = "#1F2428".toColorInt()
            secondaryBtnTextColor = "#FFFFFF".toColorInt()//white
            secondaryBtnBorderColor = "#FFFFFF".toColorInt()

            loaderTextColor = "#FFFFFF".toColorInt()

            // The config value is converted with toString before parsing. toColorInt throws
            // IllegalArgumentException on a string it cannot parse; the catch logs this and keeps
            // the previous body color.
            val backgroundColorValue = dataClass.configObject.backgroundColor
            if (backgroundColorValue != null) {
                try {
                    bodyBackGroundColor =
                        backgroundColorValue.toString().toColorInt()
                } catch (e: Exception) {
                    SocketIOManager.saveLog("SPMOB76","Body Color Not Parse")
                }
            }

            val darkCardBackgroundColor = dataClass.configObject.cardBackgroundColor
            if (darkCardBackgroundColor != null) {
                try {
                    cardBackgroundColor = darkCardBackgroundColor.toColorInt()
                } catch (e: Exception) {
                    SocketIOManager.saveLog("SPMOB76","CardBackgroundColor Color Not Parse")
                }
            }

            // String copies of the dark values set above as ints, so readers of hex strings see
            // the same palette.
            nfcHeadingColor = "#F1F6FB"
            nfcSubHeadingColor = "#F1F6FB"
            nfcPrimaryButtonTextColor = "#FFFFFF"
            nfcSecondaryButtonTextColor = "#FFFFFF"
            nfcPrimaryButtonBackGroundColor = "#539FF9"
            nfcSecondaryButtonBackGroundColor = "#1F2428"
            nfcPrimaryButtonBorderColor = "#539FF9"
            nfcSecondaryButtonBorderColor =  "#FFFFFF"

        } else if (!dataClass.isDarkModeEnabled) {
            // Every theme entry follows the same pattern. It is skipped when null or rejected by
            // SPUtils.isHexColor; otherwise it is parsed, and a parse failure is logged under
            // SPMOB76 and leaves the old value. Where an nfc string pairs with an int, the string
            // is written only after the parse succeeds, so the two stay in step.
            theme?.run {
                // Button Styles
                primaryBtnStyles?.backgroundColor?.let {
                    if (SPUtils.isHexColor(it)) {
                        try {
                            primaryBtnBackGroundColor = it.toColorInt()
                            nfcPrimaryButtonBackGroundColor = it
                        } catch (e: Exception) {
                            SocketIOManager.saveLog("SPMOB76","PrimaryButton Background Color Not Parse")
                        }
                    }
                }
                // The border color is reached through let on the styles object rather than by
                // chaining like the other entries, but the null and isHexColor checks are the
                // same.
                primaryBtnStyles?.let {
                    val borderColor = it.borderColor
                    if (borderColor != null && SPUtils.isHexColor(borderColor)) {
                        try {
                            primaryBtnBorderColor = borderColor.toColorInt()
                            nfcPrimaryButtonBorderColor = borderColor
                        } catch (e: Exception) {
                            SocketIOManager.saveLog("SPMOB76","PrimaryButton borderColor Color Not Parse")
                        }
                    }
                }
                primaryBtnStyles?.color?.let {
                    if (SPUtils.isHexColor(it)) {
                        try {
                            primaryBtnTextColor = it.toColorInt()
                            nfcPrimaryButtonTextColor = it
                        } catch (e: Exception) {
                            SocketIOManager.saveLog("SPMOB76","PrimaryButton Font Color Not Parse")
                        }
                    }
                }

                secondaryBtnStyles?.backgroundColor?.let {
                    if (SPUtils.isHexColor(it)) {
                        try {
                            secondaryBtnBackGroundColor = it.toColorInt()
                            nfcSecondaryButtonBackGroundColor = it
                        } catch (e: Exception) {
                            SocketIOManager.saveLog("SPMOB76","SecondryButton Background Color Not Parse")
                        }
                    }
                }
                secondaryBtnStyles?.let {
                    val borderColor = it.borderColor
                    if (borderColor != null && SPUtils.isHexColor(borderColor)) {
                        try {
                            secondaryBtnBorderColor = borderColor.toColorInt()
                            nfcSecondaryButtonBorderColor = borderColor
                        } catch (e: Exception) {
                            SocketIOManager.saveLog("SPMOB76","SecondryButton Border Color Not Parse")
                        }
                    }
                }
                secondaryBtnStyles?.color?.let {
                    if (SPUtils.isHexColor(it)) {
                        try {
                            secondaryBtnTextColor = it.toColorInt()
                            nfcSecondaryButtonTextColor = it
                        } catch (e: Exception) {
                            SocketIOManager.saveLog("SPMOB76","SecondryButton Font Color Not Parse")
                        }
                    }
                }

                // Loader Styles
                loaderStyles?.color?.let { if (SPUtils.isHexColor(it)) loaderLogoColor = it }
                // The logo color on the line above is stored as its raw string without parsing,
                // while this text color is parsed to an int.
                loaderStyles?.fontColor?.let {
                    if (SPUtils.isHexColor(it)) {
                        try {
                            loaderTextColor = it.toColorInt()
                        } catch (e: Exception) {
                            SocketIOManager.saveLog("SPMOB76","Loader Font Color Not Parse")
                        }
                    }
                }

                // Heading Styles
                primaryHeading?.color?.let {
                    if (SPUtils.isHexColor(it)) {
                        try {
                            bodyTitleTextColor = it.toColorInt()
                            nfcHeadingColor = it
                        } catch (e: Exception) {
                            SocketIOManager.saveLog("SPMOB76","primaryHeading Color Not Parse")
                        }
                    }
                }
                secondaryHeading?.color?.let {
                    if (SPUtils.isHexColor(it)) {
                        try {
                            bodySubTitleTextColor = it.toColorInt()
                            nfcSubHeadingColor = it
                        } catch (e: Exception) {
                            SocketIOManager.saveLog("SPMOB76","secondaryHeading Color Not Parse")
                        }
                    }
                }

                normalText?.color?.let {
                    if (SPUtils.isHexColor(it)) {
                        try {
                            bodyTextColor = it.toColorInt()
                        } catch (e: Exception) {
                            SocketIOManager.saveLog("SPMOB76","NormalText Color Not Parse")
                        }
                    }
                }
                headerBackgroundStyles?.backgroundColor?.let { //Header
                    if (SPUtils.isHexColor(it)) {
                        try {
                            headerBackGroundColor = it.toColorInt()
                        } catch (e: Exception) {
                            SocketIOManager.saveLog("SPMOB76","Header Color Not Parse")
                        }
                    }
                }
                footerBackgroundStyles?.backgroundColor?.let { //Footer
                    if (SPUtils.isHexColor(it)) {
                        try {
                            footerBackGroundColor = it.toColorInt()
                        } catch (e: Exception) {
                            SocketIOManager.saveLog("SPMOB76","Footer Color Not Parse")
                        }
                    }
                }

                // Body Styles
                baseLayoutStyles?.backgroundColor?.let {//Body
                    if (SPUtils.isHexColor(it)) {
                        try {
                            bodyBackGroundColor = it.toColorInt()
                            // The body color also replaces backGroundColor, turning that field
                            // from a resource id into a color int for later drawable builders.
                            backGroundColor = it.toColorInt()
                        } catch (e: Exception) {
                            SocketIOManager.saveLog("SPMOB76","Body Color Not Parse")
                        }
                    }
                }
            }

            // Card Background Color
            val cardBackgroundColorStr = dataClass.configObject.cardBackgroundColor
            // Runs whenever dark mode is off, with no isHexColor check. An unparsable config value
            // is caught and logged here, and cardBackgroundColor keeps its earlier value.
            cardBackgroundColorStr?.let {
                try {
                    cardBackgroundColor = it.toColorInt()
                } catch (e: Exception) {
                    SocketIOManager.saveLog("SPMOB76","CardBackgroundColor Color Not Parse")
                }
            }
        }
    }
}
