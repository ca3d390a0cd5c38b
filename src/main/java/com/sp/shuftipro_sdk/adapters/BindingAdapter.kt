/*
 * Data binding adapters that layout XML attributes call to set text, colors, backgrounds, images,
 * constraints, list adapters and loader content on views. Many adapters look up translated phrases
 * with SPUtils.fetchPhraseAgainstID, picking a phrase id from a service or type string such as
 * "document" or "face". Several adapters read MainViewModel state: currentServiceLiveData and
 * currentLanguage choose instruction images and text, and the loading adapters write
 * backgroundChecksLiveData and may call hideLoading. The constraint adapters clone the parent
 * ConstraintLayout into a ConstraintSet, add connections and apply the set back, and they do
 * nothing when the parent is not a ConstraintLayout. Many color adapters first resolve the value
 * as a color resource with ContextCompat.getColor and, when that throws, use the same value as a
 * raw color int.
 */
package com.sp.shuftipro_sdk.adapters

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.github.angads25.toggle.widget.LabeledSwitch
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.DeclineReasonObject
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Translations
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.ZoomClass
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.jvm.JvmStatic

object BindingAdapter {
    /**
     * Tag passed to SPUtils.printLog and ExceptionLogger so that log lines and reported exceptions
     * can be traced to these adapters.
     */
    private const val TAG = "BindingAdapter"

    /**
     * imageUrl is an Int handed straight to setImageResource, so the "loadImage" attribute must be
     * bound to a drawable resource id; the String overload further down with the same function
     * name is bound to a different attribute, loadImageFromUrl.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("loadImage")
    fun loadImageFromUrl(view: ImageView, imageUrl: Int) {
        view.setImageResource(imageUrl) // Load image from ID
    }

    /**
     * Swaps between two drawables on each binding according to isExpanded; the image is replaced
     * without any animation.
     */
    @androidx.databinding.BindingAdapter("flipArrow")
    @JvmStatic
    fun flipArrow(imageView: ImageView, isExpanded: Boolean) {
        if (isExpanded) {
            imageView.setImageResource(R.drawable.O)
        } else {
            imageView.setImageResource(R.drawable.N)
        }
    }


    /**
     * AppColors.dottedRectangleBackground receives the same AppColors instance it is called on,
     * and the drawable it returns replaces whatever background the view had.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("customDottedRectangleBackground")
    fun customDottedRectangleBackground(view: View, appColor: AppColors) {
        val drawable = appColor.dottedRectangleBackground(
            appColor
        )
        view.background = drawable
    }


    /**
     * Both attributes must be bound for this adapter to run; the height value is read in dp and
     * converted to pixels with the display density, so 48 at density 2.75 becomes 132 px.
     */
    @androidx.databinding.BindingAdapter("setLayoutHeight", "setLayoutHeightCondition")
    fun setLayoutHeight(view: View, height: Int, condition: Boolean) {
        // When condition is false the layout params are not touched, so the height declared in XML
        // or set by an earlier binding remains.
        if (condition) {
            val layoutParams = view.layoutParams
            layoutParams.height = (height * view.resources.displayMetrics.density).toInt()
            // The params object has to be assigned back for the view to request a new layout with
            // the changed height.
            view.layoutParams = layoutParams
        }
    }


    /**
     * A null translation list leaves the text unchanged; otherwise requestType picks one phrase
     * id, and a null or unrecognized type falls through to the else branch.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("setPhraseForHeader", "verificationList")
    fun setPhraseForHeader(textView: TextView, requestType: String?, str_list: List<Translations>?) {
        str_list?.let {
            when (requestType) {
                "document" -> {
                    // The document and document_two branches take their phrase id from DataClass
                    // at binding time instead of a literal, so the header depends on whatever
                    // value DataClass holds when this runs.
                    textView.text = SPUtils.fetchPhraseAgainstID(str_list, DataClass.documentPhraseId)

                }
                "address" -> {
                    textView.text = SPUtils.fetchPhraseAgainstID(str_list, "1217")

                }
                "consent" -> {
                    textView.text = SPUtils.fetchPhraseAgainstID(str_list, "1218")

                }
                "background_checks" -> {
                    textView.text = SPUtils.fetchPhraseAgainstID(str_list, "1219")
                }
                "document_two" -> {
                    textView.text = SPUtils.fetchPhraseAgainstID(str_list, DataClass.documentTwoPhraseId)
                }
                "face" -> {
                    textView.text = SPUtils.fetchPhraseAgainstID(str_list, "7625")
                }
                "phone" -> {
                    textView.text = SPUtils.fetchPhraseAgainstID(str_list, "7623")
                }
                "kyb" -> {
                    // Only the kyb header is upper-cased; every other branch shows the phrase
                    // exactly as fetched.
                    textView.text = SPUtils.fetchPhraseAgainstID(str_list, "3281").uppercase()
                }
                "aml_for_businesses" -> {
                    textView.text = SPUtils.fetchPhraseAgainstID(str_list, "3433")
                }

                "email_verify" -> {
                    textView.text = SPUtils.fetchPhraseAgainstID(str_list, "3590")

                }

                "questionnaire" -> {
                    textView.text = SPUtils.fetchPhraseAgainstID(str_list, "3897")
                }

                else -> {
                    // Any requestType not listed above, including null, shows phrase 1215.
                    textView.text = SPUtils.fetchPhraseAgainstID(str_list, "1215")
                }
            }

        }
    }

    /**
     * Binds instruction images by step position; nothing happens when currentServiceLiveData holds
     * null or a service other than document, address, document_two, face or consent.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("setInstructionImages", "services")
    fun setInstructionImages(imageView: ImageView, position: Int, requestTypes: MainViewModel) {
        // Only addressService receives this list, where it decides whether currentLanguage names
        // one of these document types.
        val documentList = arrayOf("id_card", "passport", "driving_license", "credit_or_debit_card")

        requestTypes.currentServiceLiveData.value?.let { service ->
            when (service) {
                "document" -> {
                    documentDocumentTwoService(requestTypes, position, imageView)


                }
                "address" -> {
                    addressService(requestTypes, documentList, position, imageView)

                }
                "document_two" -> {

                    documentDocumentTwoService(requestTypes, position, imageView)
                }
                "face" -> {
                    faceService(requestTypes, position, imageView)
                }

                "consent" -> {
                    consentService(position, imageView)
                }
            }
        }
    }



    /**
     * currentLanguage is used as the document type key here; positions 1 to 5 each get a different
     * background, while any other position or unlisted type leaves the background as it was.
     */
    private fun documentDocumentTwoService(requestTypes: MainViewModel, position: Int, imageView: ImageView) {
        when (requestTypes.currentLanguage) {
            "id_card", "study_permit" -> {
                // When DataClass.isBehrainCustomization is set, id_card and study_permit use a
                // second set of five backgrounds instead of the default set.
                if (DataClass.isBehrainCustomization) {
                    when (position) {
                        1 -> imageView.setBackgroundResource(R.drawable.q)
                        2 -> imageView.setBackgroundResource(R.drawable.s)
                        3 -> imageView.setBackgroundResource(R.drawable.r)
                        4 -> imageView.setBackgroundResource(R.drawable.t)
                        5 -> imageView.setBackgroundResource(R.drawable.u)
                    }
                } else {
                    when (position) {
                        1 -> imageView.setBackgroundResource(R.drawable.T)
                        2 -> imageView.setBackgroundResource(R.drawable.V)
                        3 -> imageView.setBackgroundResource(R.drawable.U)
                        4 -> imageView.setBackgroundResource(R.drawable.W)
                        5 -> imageView.setBackgroundResource(R.drawable.X)
                    }
                }
            }

            "passport" -> {
                when (position) {
                    1 -> imageView.setBackgroundResource(R.drawable.Y)
                    2 -> imageView.setBackgroundResource(R.drawable.a0)
                    3 -> imageView.setBackgroundResource(R.drawable.Z)
                    4 -> imageView.setBackgroundResource(R.drawable.b0)
                    5 -> imageView.setBackgroundResource(R.drawable.c0)
                }
            }

            "driving_license" -> {

                when (position) {
                    1 -> imageView.setBackgroundResource(R.drawable.F)
                    2 -> imageView.setBackgroundResource(R.drawable.H)
                    3 -> imageView.setBackgroundResource(R.drawable.G)
                    4 -> imageView.setBackgroundResource(R.drawable.I)
                    5 -> imageView.setBackgroundResource(R.drawable.J)
                }
            }

            "credit_or_debit_card" -> {
                when (position) {
                    1 -> imageView.setBackgroundResource(R.drawable.y)
                    2 -> imageView.setBackgroundResource(R.drawable.A)
                    3 -> imageView.setBackgroundResource(R.drawable.z)
                    4 -> imageView.setBackgroundResource(R.drawable.B)
                    5 -> imageView.setBackgroundResource(R.drawable.C)
                }
            }
        }
    }


    /**
     * The flag counts as false when verificationData.data or its settings list is null, so the
     * second set of images is the default.
     */
    private fun faceService(requestTypes: MainViewModel, position: Int, imageView: ImageView) {
        val hasAgainstThisSettings =
            requestTypes.verificationData.data?.settings?.contains("SDK_FACE_IMAGE_WITHOUT_REAL_PERSON")
                ?: false

        // Only positions 1 to 3 are mapped for face; a higher position sets nothing.
        if (hasAgainstThisSettings) {
            when (position) {
                1 -> imageView.setBackgroundResource(R.drawable.e0)
                2 -> imageView.setBackgroundResource(R.drawable.f0)
                3 -> imageView.setBackgroundResource(R.drawable.g0)
            }
        } else {
            when (position) {
                1 -> imageView.setBackgroundResource(R.drawable.K)
                2 -> imageView.setBackgroundResource(R.drawable.L)
                3 -> imageView.setBackgroundResource(R.drawable.M)
            }
        }
    }

    /**
     * Consent has three instruction positions and reads no view model state.
     */
    private fun consentService(position: Int, imageView: ImageView) {
        when (position) {
            1 -> imageView.setBackgroundResource(R.drawable.v)
            2 -> imageView.setBackgroundResource(R.drawable.w)
            3 -> imageView.setBackgroundResource(R.drawable.x)
        }
    }


    /**
     * Address instructions use four images per document type when currentLanguage is in
     * documentList, and two generic images otherwise.
     */
    private fun addressService(
        requestTypes: MainViewModel, documentList: Array<String>, position: Int,
        imageView: ImageView
    ) {

        // credit_or_debit_card passes this membership test but has no branch below, so for it the
        // background is left unchanged.
        if (documentList.contains(requestTypes.currentLanguage)) {
            when (requestTypes.currentLanguage) {
                "id_card" -> {
                    when (position) {
                        1 -> imageView.setBackgroundResource(R.drawable.g)
                        2 -> imageView.setBackgroundResource(R.drawable.h)
                        3 -> imageView.setBackgroundResource(R.drawable.i)
                        4 -> imageView.setBackgroundResource(R.drawable.j)
                    }
                }

                "passport" -> {
                    when (position) {
                        1 -> imageView.setBackgroundResource(R.drawable.k)
                        2 -> imageView.setBackgroundResource(R.drawable.l)
                        3 -> imageView.setBackgroundResource(R.drawable.m)
                        4 -> imageView.setBackgroundResource(R.drawable.n)
                    }
                }

                "driving_license" -> {

                    when (position) {
                        1 -> imageView.setBackgroundResource(R.drawable.c)
                        2 -> imageView.setBackgroundResource(R.drawable.d)
                        3 -> imageView.setBackgroundResource(R.drawable.e)
                        4 -> imageView.setBackgroundResource(R.drawable.f)
                    }


                }
            }
        } else {
            // Address without a listed document type uses only positions 1 and 2.
            when (position) {
                1 -> imageView.setBackgroundResource(R.drawable.a)
                2 -> imageView.setBackgroundResource(R.drawable.b)
            }
        }
    }

    /**
     * Builds the instruction line by joining a leading part and a trailing part with no separator;
     * the layout must bind both "services" and "serviceRequested" for this adapter to be chosen.
     */
    @androidx.databinding.BindingAdapter("services", "serviceRequested")
    @JvmStatic
    fun setInstructionText(textView: TextView, requestTypes: MainViewModel, serviceRequested: Boolean) {
        try {
            val documents = arrayOf("id_card", "passport", "driving_license", "credit_or_debit_card")
            // The !! throws when currentServiceLiveData holds null; the catch below then reports
            // the exception and the text is left unchanged.
            val docInstruction = when (requestTypes.currentServiceLiveData.value!!) {
                "consent" -> SPUtils.fetchPhraseAgainstID(
                    requestTypes.serviceList,
                    "1547"
                )

                "face" -> SPUtils.fetchPhraseAgainstID(
                    requestTypes.serviceList,
                    "3768"
                )

                "address" -> SPUtils.fetchPhraseAgainstID(
                    requestTypes.serviceList,
                    "12"
                )


                else -> {
                    // Services other than consent, face and address get their leading part by
                    // translating the service name itself through getTranslationFromText.
                    SPUtils.getTranslationFromText(
                        requestTypes.currentServiceLiveData.value!!,
                        requestTypes.serviceList
                    )
                }
            }

            // serviceRequested picks the trailing phrase: 3767 when false, 7391 when true.
            val baseInstruction = if (!serviceRequested) {
                SPUtils.fetchPhraseAgainstID(
                    requestTypes.serviceList,
                    "3767"
                )
            } else {
                SPUtils.fetchPhraseAgainstID(
                    requestTypes.serviceList,
                    "7391"
                )
            }

            // Document services show the document type instead of the service instruction
            textView.text = if (requestTypes.currentServiceLiveData.value == "document" ||
                requestTypes.currentServiceLiveData.value == "document_two" ||
                (requestTypes.currentServiceLiveData.value == "address" && documents.contains(
                    requestTypes.currentLanguage
                ))
            ) {
                // Here the leading part is the translated document type held in currentLanguage;
                // for example service "address" with currentLanguage "passport" and
                // serviceRequested false gives the translation of "passport" followed directly by
                // phrase 3767.
                val docType = SPUtils.getTranslationFromText(
                    requestTypes.currentLanguage,
                    requestTypes.serviceList
                )
                docType + baseInstruction
            } else {
                // docInstruction is computed for every service but is used only on this branch.
                docInstruction + baseInstruction
            }

        } catch (e: Exception) {
            // Failures are both sent to Sentry and logged through ExceptionLogger under this
            // object's tag.
            SPUtils.sendExceptionToSentry(e)
            ExceptionLogger.logException(e, SPUtils, TAG)
        }
    }


    /**
     * A null color leaves any existing filter in place; both the try and the catch path apply the
     * value as a raw color int.
     */
    @androidx.databinding.BindingAdapter("customIconTint")
    @JvmStatic
    fun setCustomIconTint(imageView: ImageView, color: Int?) {
        if (color != null) {
            try {
                imageView.setColorFilter(color)
            } catch (e: Exception) {
                imageView.setColorFilter(color)
            }
        }
    }

    /**
     * Positions an overlay view around a target view: id is the target used when condition is
     * true, and screenId is the target used when condition is false.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("BlackOverlayCondition", "BlackOverlayPos", "BlackOverlayParentID", "BlackOverlayId")
    fun setBlackOverlay(
        view: View,
        condition: Boolean,
        position: String,
        screenId: Int,
        id: Int
    ) {
        // The set is cloned from the parent, so existing constraints are kept and the connections
        // made below are added before applyTo.
        val constraintSet = ConstraintSet()
        // Returns before any constraint work when the view is not a direct child of a
        // ConstraintLayout, since a ConstraintSet can only be cloned from and applied to one.
        val parentLayout = view.parent as? ConstraintLayout ?: return
        constraintSet.clone(parentLayout)

        // Any position other than these four connects nothing, but applyTo still runs with the
        // cloned set.
        when (position) {
            "top" -> topOverlay(constraintSet, parentLayout, condition, view, id, screenId)
            "start" -> startOverlay(constraintSet, parentLayout, condition, view, id, screenId)
            "end" -> endOverlay(constraintSet, parentLayout, condition, id, view, screenId)
            "bottom" -> bottomOverlay(constraintSet, view, parentLayout, condition, id, screenId)
        }

        // Apply the constraints
        constraintSet.applyTo(parentLayout)
    }

    /**
     * Anchors the overlay's bottom to the parent's bottom, then connects it to whichever target
     * the condition selects.
     */
    private fun bottomOverlay(
        constraintSet: ConstraintSet,
        view: View,
        parentLayout: ConstraintLayout,
        condition: Boolean,
        id: Int,
        screenId: Int
    ) {
        constraintSet.connect(
            view.id, ConstraintSet.BOTTOM,
            parentLayout.id, ConstraintSet.BOTTOM
        )
        if (condition) {
            // With condition true the overlay runs from the bottom of view id down to the parent's
            // bottom, covering the area below that view.
            constraintSet.connect(
                view.id, ConstraintSet.TOP,
                id, ConstraintSet.BOTTOM
            )
        } else {
            // This call uses the BOTTOM anchor again, and a ConstraintSet keeps one target per
            // anchor, so it replaces the parent-bottom connection made above and the overlay ends
            // at the top of screenId.
            constraintSet.connect(
                view.id, ConstraintSet.BOTTOM,
                screenId, ConstraintSet.TOP
            )
        }
    }

    /**
     * Fills the strip on the start side of the target: start goes to the parent's start, and top,
     * bottom and end follow the target picked by condition.
     */
    private fun startOverlay(
        constraintSet: ConstraintSet,
        parentLayout: ConstraintLayout,
        condition: Boolean,
        view: View,
        id: Int,
        screenId: Int
    ) {
        constraintSet.connect(
            view.id, ConstraintSet.START,
            parentLayout.id, ConstraintSet.START
        )
        if (condition) {
            // Matching the target's top and bottom gives the overlay the same vertical extent as
            // the target, and its end meets the target's start.
            constraintSet.connect(
                view.id, ConstraintSet.TOP,
                id, ConstraintSet.TOP
            )
            constraintSet.connect(
                view.id, ConstraintSet.BOTTOM,
                id, ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                view.id, ConstraintSet.END,
                id, ConstraintSet.START
            )
        } else {
            constraintSet.connect(
                view.id, ConstraintSet.TOP,
                screenId, ConstraintSet.TOP
            )
            constraintSet.connect(
                view.id, ConstraintSet.BOTTOM,
                screenId, ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                view.id, ConstraintSet.END,
                screenId, ConstraintSet.START
            )
        }
    }

    /**
     * Mirror of startOverlay on the end side; note that the parameter order here puts id before
     * view, and setBlackOverlay passes its arguments in that order.
     */
    private fun endOverlay(
        constraintSet: ConstraintSet,
        parentLayout: ConstraintLayout,
        condition: Boolean,
        id: Int,
        view: View,
        screenId: Int
    ) {
        constraintSet.connect(
            view.id, ConstraintSet.END,
            parentLayout.id, ConstraintSet.END
        )
        if (condition) {
            constraintSet.connect(
                view.id, ConstraintSet.TOP,
                id, ConstraintSet.TOP
            )
            constraintSet.connect(
                view.id, ConstraintSet.BOTTOM,
                id, ConstraintSet.BOTTOM
            )
            // The overlay's start meets the target's end, so it spans from the target's end edge
            // to the parent's end edge.
            constraintSet.connect(
                view.id, ConstraintSet.START,
                id, ConstraintSet.END
            )
        } else {
            constraintSet.connect(
                view.id, ConstraintSet.TOP,
                screenId, ConstraintSet.TOP
            )
            constraintSet.connect(
                view.id, ConstraintSet.BOTTOM,
                screenId, ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                view.id, ConstraintSet.START,
                screenId, ConstraintSet.END
            )
        }
    }

    /**
     * Covers the area above the target: top to the parent's top, bottom to the top of view id or
     * screenId; horizontal constraints come only from what the cloned set already held.
     */
    private fun topOverlay(
        constraintSet: ConstraintSet,
        parentLayout: ConstraintLayout,
        condition: Boolean,
        view: View,
        id: Int,
        screenId: Int
    ) {
        constraintSet.connect(
            view.id, ConstraintSet.TOP,
            parentLayout.id, ConstraintSet.TOP
        )
        if (condition) {
            constraintSet.connect(
                view.id, ConstraintSet.BOTTOM,
                id, ConstraintSet.TOP
            )
        } else {
            constraintSet.connect(
                view.id, ConstraintSet.BOTTOM,
                screenId, ConstraintSet.TOP
            )
        }
    }

    /**
     * Button is tested first, so any Button subclass takes the resource-then-int path; EditText
     * has to be tested before TextView because it is a TextView subclass, and a view that is no
     * TextView is left untouched.
     */
    @androidx.databinding.BindingAdapter("customTextColor")
    @JvmStatic
    fun setCustomTextColor(view: View, color: Int) {
        if (view is Button) {
            try {
                // ContextCompat.getColor throws when color is not a valid color resource id, and
                // the catch then uses the value as a raw color int.
                val textColor = ContextCompat.getColor(view.context, color)
                view.setTextColor(textColor)
            } catch (e: Exception) {
                view.setTextColor(color)
            }
        } else if (view is EditText) {
            view.setTextColor(color)

            // EditText hint color comes from a fixed color resource, whatever color is bound.
            view.setHintTextColor(view.context.resources.getColor(R.color.h))

        } else if (view is TextView) {
            view.setTextColor(color)
        } else if (view is CheckBox) {
            try {
                val textColor = ContextCompat.getColor(view.context, color)
                view.setTextColor(textColor)
            } catch (e: Exception) {
                view.setTextColor(color)
            }
        }
    }


    /**
     * For plain TextViews the value bound to customTextColor goes to the link color (resolved as a
     * resource if possible) and the value bound to linkTextColor goes to the main text color as a
     * raw int.
     */
    @androidx.databinding.BindingAdapter("customTextColor", "linkTextColor")
    @JvmStatic
    fun setCustomTextColorLink(view: TextView, color: Int, linkColor: Int) {
        try {
            view.setLinkTextColor(ContextCompat.getColor(view.context, color))
            view.setTextColor(linkColor)
        } catch (ex: Exception) {
            view.setLinkTextColor(color)
            view.setTextColor(linkColor)
        }
    }

    /**
     * Data binding picks this overload for CheckBox views because its view type is more specific
     * than TextView; it also tints the check box button with the resolved color.
     */
    @androidx.databinding.BindingAdapter("customTextColor", "linkTextColor")
    @JvmStatic
    fun setCustomTextColorLink(view: CheckBox, color: Int, linkColor: Int) {

        try {
            val textColor = ContextCompat.getColor(view.context, color)
            view.setLinkTextColor(textColor)
            val colorStateList = ColorStateList.valueOf(textColor)
            view.buttonTintList = colorStateList
        } catch (ex: Exception) {
            view.setLinkTextColor(color)
            val colorStateList = ColorStateList.valueOf(color)
            view.buttonTintList = colorStateList
        }
        // The text color is tried as a raw int first and resolved as a color resource only if
        // setting it throws, the reverse of the order used for the link color above.
        try {
            view.setTextColor(linkColor)
        } catch (ex: Exception) {
            view.setTextColor(ContextCompat.getColor(view.context, linkColor))
        }


    }

    /**
     * Same steps as the CheckBox overload, applied to the RadioButton's link color, button tint
     * and text color.
     */
    @androidx.databinding.BindingAdapter("customTextColor", "linkTextColor")
    @JvmStatic
    fun setCustomTextColorLink(view: RadioButton, color: Int, linkColor: Int) {

        try {
            val textColor = ContextCompat.getColor(view.context, color)
            view.setLinkTextColor(textColor)
            val colorStateList = ColorStateList.valueOf(textColor)
            view.buttonTintList = colorStateList
        } catch (ex: Exception) {
            view.setLinkTextColor(color)
            val colorStateList = ColorStateList.valueOf(color)
            view.buttonTintList = colorStateList
        }
        try {
            view.setTextColor(linkColor)
        } catch (ex: Exception) {
            view.setTextColor(ContextCompat.getColor(view.context, linkColor))
        }


    }




    /**
     * Does nothing when text is null or empty or the translation list is null; otherwise text is
     * treated as a phrase id, with some ids handled specially below.
     */
    @androidx.databinding.BindingAdapter("phraseText", "verificationTranslationsList")
    @JvmStatic
    fun setPhraseText(textView: TextView, text: String?, str_list: List<Translations>?) {
        if (!text.isNullOrEmpty() && str_list != null) {
            if (text.contains(":")) {
                // Handle text containing a colon by removing ':' and appending it afterwards
                val value = text.replace(":", "")
                val extractedText = SPUtils.fetchPhraseAgainstID(str_list, value)
                textView.text = "$extractedText:"
            } else {
                // Handle normal phrase text extraction
                if (text == "3353") {
                    // For phrase 3353 the translation becomes the hint and the text itself is not
                    // set.
                    textView.hint = SPUtils.fetchPhraseAgainstID(str_list, text)
                } else {
                    textView.text = SPUtils.fetchPhraseAgainstID(str_list, text)
                }

                // Handle bold size limit text for this phrase
                if (text == "7393") {
                    // For 7393 the plain text set just above is replaced by the phrase plus a bold
                    // "20MB"; with a 10-character phrase the bold span covers indices 10 to 14.
                    val extractedText = SPUtils.fetchPhraseAgainstID(str_list, text)
                    val boldText = "20MB"

                    val spannableString = SpannableStringBuilder("$extractedText$boldText")
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        extractedText.length,
                        extractedText.length + boldText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    textView.text = spannableString
                }

                // Handle appending '...' to this phrase
                if (text == "3900") {
                    // For 3900 the text set above is replaced by the phrase with "..." appended.
                    textView.text =
                        "${SPUtils.fetchPhraseAgainstID(str_list, text)}..."
                }


                if (text == "3900") {
                    textView.text = "${SPUtils.fetchPhraseAgainstID(str_list, text)}..."

                }
                if (text == "3900") {
                    textView.text = "${SPUtils.fetchPhraseAgainstID(str_list, text)}..."
                }
            }
        }
    }

    /**
     * A null URL leaves the image as it is; SPUtils.loadImageFromUrl receives the lifecycle scope,
     * so coroutines it launches in that scope are cancelled when that lifecycle is destroyed.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("loadImageFromUrl", "coroutineLifecycleScope")
    fun loadImageFromUrl(view: ImageView, imageUrl: String?, lifecycleCoroutineScope: LifecycleCoroutineScope) {
        imageUrl?.let { SPUtils.loadImageFromUrl(view, imageUrl, lifecycleCoroutineScope) }
    }

    /**
     * Chooses one of two drawables according to isChecked, replacing the image on each binding.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("setEmailOrPhoneLogo")
    fun setEmailOrPhoneLogo(imageView: ImageView, isChecked: Boolean) {
        if (isChecked) {
            imageView.setImageResource(R.drawable.P)
        } else {
            imageView.setImageResource(R.drawable.Q)
        }
    }


    /**
     * A null list returns early and keeps the current adapter; otherwise only each reason's
     * declinePhrase is kept and a new ResultAdapter is installed on every binding.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("setDeclineReasons", "verificationTranslationsList")
    fun setDeclineReasons(
        listView: RecyclerView,
        declineReason: List<DeclineReasonObject>?, mainViewModel: MainViewModel
    ) {
        if (declineReason == null) {
            return
        }
        val declineReasonList = declineReason.map { it.declinePhrase }
        listView.adapter = ResultAdapter(declineReasonList)

    }

    /**
     * Same as setDeclineReasons, but the phrases feed an MLReasonAdapter for the layout that binds
     * setDeclineReasonsML.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("setDeclineReasonsML", "verificationTranslationsList")
    fun setDeclineReasonsML(
        listView: RecyclerView,
        declineReason: List<DeclineReasonObject>?, mainViewModel: MainViewModel
    ) {
        if (declineReason == null) {
            return
        }
        val declineReasonList = declineReason.map { it.declinePhrase }
        listView.adapter = MLReasonAdapter(declineReasonList)

    }


    /**
     * The translation list is non-null here while mylist may be null;
     * SPUtils.getIconTextViewFromValue turns the raw values into the items the adapter displays.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("setItems", "verificationTranslationsList")
    fun setItems(
        listView: RecyclerView,
        mylist: List<String>?,
        str_list: List<Translations>
    ) {
        if (mylist == null) {
            return
        }
        val finalList = SPUtils.getIconTextViewFromValue(mylist, str_list)
        listView.adapter = RequirementSupportedTypeAdapter(finalList)

    }





    /**
     * The bound view is a ConstraintLayout despite the parameter name; each of the five ids is
     * shown only for its one matching result string and hidden for any other, and a layout with
     * another id is left as it was.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("setResult")
    fun setResult(textView: ConstraintLayout, result: String) {
        // Every result value is logged before the visibility check.
        SPUtils.printLog(TAG, result)
        when (textView.id) {
            R.id.N1 -> {
                if (result == "verification.declined") {
                    textView.visibility = View.VISIBLE
                } else {
                    textView.visibility = View.GONE
                }
            }
            R.id.Z0 -> {
                if (result == "request.pending") {
                    textView.visibility = View.VISIBLE
                } else {
                    textView.visibility = View.GONE
                }
            }
            R.id.h2 -> {
                if (result == "verification.accepted") {
                    textView.visibility = View.VISIBLE
                } else {
                    textView.visibility = View.GONE
                }
            }
            R.id.g -> {
                if (result == "verification.cancelled") {
                    textView.visibility = View.VISIBLE
                } else {
                    textView.visibility = View.GONE
                }
            }
            R.id.d -> {
                if (result == "request.bg_checks") {
                    textView.visibility = View.VISIBLE
                } else {
                    textView.visibility = View.GONE
                }
            }
        }


    }

    /**
     * Phrase 3406 carries placeholders {0} and {1}; with index 2 and a five-item list it reads
     * with 2 and 5 filled in, and a null list fills {1} with the text "null".
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("setStepValue", "verificationStepsProgress", "verificationTranslationsList")
    fun setStepValue(
        textView: TextView,
        index: Int,
        currentServiceList: List<String>?,
        str_list: List<Translations>?
    ) {
        str_list?.let {
            textView.text =
                SPUtils.fetchPhraseAgainstID(str_list, "3406").replace(
                    "{0}",
                    index.toString()
                ).replace("{1}", currentServiceList?.size.toString())
        }
    }

    /**
     * Progress is index over the list size as a truncated percentage: index 2 of 3 gives 66.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("setProgressBarValue", "verificationServiceList")
    fun setProgressBarValue(progressBar: LinearProgressIndicator, index: Int, currentService: List<String>?) {
        if (currentService != null) {
            val totalServices = currentService.size
            // Float division means an empty list does not throw: index 0 gives NaN, which converts
            // to 0, and a positive index gives infinity, which converts to Int.MAX_VALUE.
            val progress = ((index.toFloat() / totalServices) * 100).toInt()
            // Update the progress bar
            progressBar.setProgressCompat(progress, true) // true for animation
        }
    }

    // This is for the indicator color of LinearProgress bar
    @androidx.databinding.BindingAdapter("progressOngoingColor")
    @JvmStatic
    fun setProgressOnGoingColor(view: LinearProgressIndicator, colors: AppColors) {
        try {
            view.setIndicatorColor(colors.themeColor)
            // The track uses bodyTextColor with its alpha replaced by 150 out of 255, so it shows
            // as a faded form of the body text color.
            view.setTrackColor(ColorUtils.setAlphaComponent(colors.bodyTextColor, 150))
        } catch (e: Resources.NotFoundException) {
            // Only Resources.NotFoundException is caught here; any other exception propagates to
            // the binding code.
            SPUtils.sendExceptionToSentry(e)
        }
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("customEditTextFilter")
    fun customEditTextFilter(editText: EditText, viewHolderType: String) {


        // Assigning filters replaces every filter the EditText already had, including any length
        // limit from XML, so the 100-character limit below is the one in force.
        editText.filters = arrayOf(
            InputFilter { source, _, _, _, _, _ ->
                // Allow only letters (from any language, including accented ones) and whitespace, or the exact text "N/A"
                for (char in source) {
                    // The check is on the whole inserted chunk: pasting "N/A" passes, but typing
                    // "/" alone is rejected, and pasting "ab1" inserts nothing because one digit
                    // blocks the entire chunk.
                    if (char.isLetter() || char.isWhitespace() || source == "N/A") {
                        continue
                    } else {
                        // If another character is found (such as numbers or symbols), return an empty string to block the input
                        return@InputFilter ""
                    }
                }
                null // Accept the input if no such characters are found
            },
            InputFilter.LengthFilter(100) // Limit the length of the input
        )
    }

    /**
     * The value is applied as a raw color int on both the try and the catch path.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("setCustomTint")
    fun setCustomTint(view: ImageView, color: Int) {
        try {
            val colorInt = color
            view.setColorFilter(colorInt)

        } catch (e: Exception) {
            view.setColorFilter(color)

        }
    }


    /**
     * A null color leaves drawable tints unchanged; EditText and TextView get the same compound
     * drawable tint, and other view types are ignored.
     */
    @JvmStatic
    @SuppressLint("UseCompatTextViewDrawableApis")
    @androidx.databinding.BindingAdapter("customDrawableTint")
    fun setCustomDrawableTint(view: View, color: Int?) {
        color?.let {
            try {
                when (view) {
                    is EditText -> {
                        view.compoundDrawableTintList = ColorStateList.valueOf(it)
                    }
                    is TextView -> {
                        view.compoundDrawableTintList = ColorStateList.valueOf(it)
                    }
                }
            } catch (e: Exception) {
                SPUtils.sendExceptionToSentry(e)
                ExceptionLogger.logException(
                    e,
                    SPUtils,
                    TAG
                )
            }
        }
    }

    /**
     * Tints only the indeterminate drawable, taking primaryBtnTextColor as a color resource first
     * and as a raw color int if resolving it throws.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("progressTint")
    fun setProgressTint(progressBar: ProgressBar, colors: AppColors?) {
        colors?.let {
            try {
                val colorStateList = ColorStateList.valueOf(
                    ContextCompat.getColor(progressBar.context, it.primaryBtnTextColor)
                )
                progressBar.indeterminateTintList = colorStateList
            } catch (e: Exception) {
                val colorStateList = ColorStateList.valueOf(
                    it.primaryBtnTextColor
                )
                progressBar.indeterminateTintList = colorStateList
            }
        }
    }

    /**
     * A null text leaves the view unchanged; EditText is written through setText because its
     * Kotlin text property is typed as Editable, and views that are no TextView are ignored.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("setCustomText")
    fun setCustomText(view: View, text: String?) {
        text?.let {
            when (view) {
                is Button -> {
                    view.text = it
                }
                is EditText -> {
                    view.setText(it)
                }
                is TextView -> {
                    view.text = it
                }
            }
        }
    }

    /**
     * borderColor is resolved as a color resource first; a value equal to
     * AppColors.transparentColor yields no border, and cornerRadius may be null and is passed on
     * as it is.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("setCustomBackGround", "customBgBorderColor", "customBgCornerRadius")
    fun setCustomBackGround(view: View, backGroundColor: Int, borderColor: Int, cornerRadius: Float?) {
        try {
            val color = ContextCompat.getColor(view.context, borderColor)
            view.background = AppColors.createRoundedRectangleDrawable(backGroundColor, if (borderColor == AppColors.transparentColor) null else color, cornerRadius)

        } catch (ex: Exception) {
            // If resolving borderColor throws, the drawable is built with the raw borderColor
            // value and the transparent-color check is skipped.
            val color = ContextCompat.getColor(view.context, R.color.n)
            view.background = AppColors.createRoundedRectangleDrawable(backGroundColor, borderColor, cornerRadius)
        }
    }

    /**
     * Bound as an extension on ZoomClass, so the view itself is the receiver; true enables zoom
     * with the view's context and false disables it.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("isZoomAble")
    fun ZoomClass.isZoomAbleView(isZoomAble: Boolean) {
        if (isZoomAble) {
            enableZoom(this.context)
        } else {
            disableZoom()
        }
    }


    @JvmStatic
    @androidx.databinding.BindingAdapter("setCustomOvalBG")
    fun setCustomOvalBG(view: View, colors: AppColors) {
        try {

            // Builds an oval filled with the theme color; if this throws, the view's background
            // stays as it was.
            val ovalDrawable = colors.createOvalShapeDrawable(colors.themeColor)
            view.background = ovalDrawable
        } catch (ex: Exception) {
            val color = ContextCompat.getColor(view.context, R.color.n)
        }
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("setCustomGradientBackGround")
    fun setCustomGradientBackGround(view: View, colors: AppColors) {
        try {
            val btnPrimaryGradientLeft = colors.buttonPrimaryColor
            val btnPrimaryGradientRight = colors.buttonSecondaryColor
            // The primary and secondary button colors become the two ends of the gradient passed
            // to createRoundedRectangleContinueChecked; if this throws, the background is
            // unchanged.
            view.background = AppColors.createRoundedRectangleContinueChecked(view.context, btnPrimaryGradientLeft, btnPrimaryGradientRight)
        } catch (ex: Exception) {
            val color = ContextCompat.getColor(view.context, R.color.n)
        }
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("setCustomBackgroundVisibility")
    fun setCustomBackgroundVisibility(view: View, backGroundColor: Boolean) {
        // Only true has an effect, so switching to false leaves the white background and text
        // color from an earlier binding in place.
        if (backGroundColor) {

            // Uses setCustomBackGround with white for both fill and border and a corner radius of
            // 20.
            setCustomBackGround(view, AppColors.colorWhite, AppColors.colorWhite, 20f)
            if (view is TextView) {
                view.setTextColor(ContextCompat.getColor(view.context, R.color.b))
            }
        }
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("setBackgroundColor")
    fun setBackgroundColor(view: View, backGroundColor: Int) {
        view.setBackgroundColor(backGroundColor)
        // The tint list is set to the same color, so the background drawable is also tinted with
        // it.
        view.backgroundTintList = ColorStateList.valueOf(backGroundColor)
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("setLoaderBackGround", "isLoaderTranslucent")
    fun setLoaderBackGround(view: View, appColors: AppColors, isTranslucent: Boolean) {
        // The translucent form tints the background with the same color at alpha 200 out of 255;
        // the opaque form uses the color unchanged.
        if (isTranslucent) {
            view.setBackgroundColor(appColors.backGroundColor)
            view.backgroundTintList = ColorStateList.valueOf(appColors.backGroundColor).withAlpha(200)
        } else {
            view.setBackgroundColor(appColors.backGroundColor)
            view.backgroundTintList = ColorStateList.valueOf(appColors.backGroundColor)
        }
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("setHtmlString")
    fun setHtmlString(view: TextView, html: String?) {
        html?.let {
            // Legacy HTML parsing; input that is only markup parses to an empty result and takes
            // the hidden branch below.
            val spanned = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
            if (spanned.isNotEmpty()) {
                SPUtils.printLog(TAG, spanned.toString())
                view.text = spanned
                // LinkMovementMethod is needed for links inside the parsed HTML to respond to
                // taps.
                view.movementMethod = LinkMovementMethod.getInstance()
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        } ?: run {
            // A null html string hides the view rather than leaving old text visible.
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("setHtmlStringIfRequired", "isRequired", "hideRequiredMark")
    fun setHtmlStringIfRequired(view: TextView, text: String?, isRequired: Boolean?, hideRequiredMark: Boolean? = null) {
        // A null text leaves the view unchanged; text is parsed as HTML only when isRequired is
        // true, otherwise it is set as plain text with any tags shown literally.
        if (text != null) {
            if (isRequired == true) {
                // Append a red asterisk to mark the field as required
                val requiredText = "$text <font color=\"#FF0000\">*</font>"
                // hideRequiredMark true drops the red asterisk but still parses text as HTML.
                view.text = Html.fromHtml(if (hideRequiredMark == true) text else requiredText, Html.FROM_HTML_MODE_LEGACY)
            } else {
                view.text = text
            }
        }
    }

    /**
     * icon is a drawable resource id set straight on the ImageView.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("setImageIcon")
    fun setImageIcon(imageView: ImageView, icon: Int) {
        imageView.setImageResource(icon)
    }

    // Custom binding adapter to set corner radius for cards

    @JvmStatic
    @androidx.databinding.BindingAdapter("topRoundedBackground", "customBgTintColor")
    fun topRoundedBackground(view: View, app: AppColors, radius: Int) {
        // The value bound to customBgTintColor arrives here as radius and is passed to
        // onlyTopRoundedBackground together with the view.
        val drawable = app.onlyTopRoundedBackground(view, radius)
        view.background = drawable
        if (view is TextView) {
            // TextViews also get bodyTitleTextColor through setCustomTextColor, so a Button takes
            // its resource-then-int path.
            setCustomTextColor(view, app.bodyTitleTextColor)
        }
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("topRightBottomLeftRoundedBackground")
    fun topRightBottomLeftRoundedBackground(
        view: View,
        appColor: AppColors
    ) {
        // The drawable comes from the static AppColors helper and is built from the view alone.
        val drawable = AppColors.onlyTopRightBottomLeftRoundedBackground(view)
        view.background = drawable

    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("topRightRoundedBackground")
    fun topRightRoundedBackground(
        view: View,
        appColor: AppColors
    ) {
        // Applies the right-side rounded background and, for TextViews, the body title text color,
        // as topRoundedBackground does.
        val drawable = AppColors.onlyRightRoundedBackground(view)
        view.background = drawable
        if (view is TextView) {
            setCustomTextColor(view, appColor.bodyTitleTextColor)
        }

    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("isLoadingState")
    fun isLoadingState(view: View, isLoading: Boolean) {
        // GONE rather than INVISIBLE, so the hidden view takes no space in the layout.
        if (isLoading) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("switchesCustomization")
    fun setSwitchesColor(textView: LabeledSwitch, appColor: AppColors) {
        // Border and on color use this fixed hex value, while the off color comes from
        // AppColors.themeLightColor.
        val defaultColor = Color.parseColor("#91A1B4")
        textView.setColorBorder(defaultColor)
        textView.setColorOff(
            AppColors.themeLightColor
        )
        textView.setColorOn(defaultColor)
    }

    /**
     * Bound to the customText attribute; the TextView shows whatever CountryFlags.getCountryFlag
     * returns for the country name.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("customText")
    fun setCountryFlag(textView: TextView, countryName: String) {
        textView.text = CountryFlags.getCountryFlag(countryName)
    }

    /**
     * Button variant bound to setPhraseText, a different attribute name from phraseText above; it
     * has no special ids and no null or empty check.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("setPhraseText", "verificationTranslationsList")
    fun setPhraseText(button: Button, text: String, str_list: List<Translations>) {
        button.text = SPUtils.fetchPhraseAgainstID(str_list, text)
    }

    @androidx.databinding.BindingAdapter("setBottomToBottomConstraint")
    fun setBottomToBottomConstraint(view: View, bottomViewId: Int) {
        // Same clone, connect and apply steps as setBlackOverlay; a view outside a
        // ConstraintLayout is skipped.
        val parent = view.parent as? ConstraintLayout ?: return

        val constraintSet = ConstraintSet()
        constraintSet.clone(parent)

        // Connecting BOTTOM to BOTTOM replaces any existing bottom connection of this view in the
        // set.
        constraintSet.connect(
            view.id,
            ConstraintSet.BOTTOM,
            bottomViewId,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(parent)
    }

    /**
     * Loads an SVG dynamically from assets and replaces color values:
     * - #EF5350 -> mainColor
     * - #2B6AD8 -> altColor
     */
    private fun loadSvgWithColor(
        webView: WebView,
        urlString: String,
        mainColor: String,
        altColor: String
    ) {
        try {
            // Read SVG file from assets
            val inputStream = webView.context.assets.open(urlString)
            // Used by loadingTextAndIcon to render a loader SVG from assets after swapping its
            // colors.
            val reader = BufferedReader(InputStreamReader(inputStream))
            val svgContent = StringBuilder()
            // forEachLine drops line terminators, so the SVG lines are joined with no separator
            // between them.
            reader.forEachLine { svgContent.append(it) }
            reader.close()

            // Replace placeholder colors (case-insensitive)
            val modifiedSvg = svgContent.toString()
                .replace("#EF5350", mainColor, ignoreCase = true)
                .replace("#2B6AD8", altColor, ignoreCase = true)

            // Build HTML (no height constraint)
            val htmlData = "<html><body style=\"margin:0;padding:0;\">$modifiedSvg</body></html>"

            // Load into WebView
            webView.loadDataWithBaseURL(
                null,
                htmlData,
                "text/html",
                "UTF-8",
                null
            )

        } catch (e: Exception) {
            // A missing asset or read failure is reported to Sentry and the WebView keeps its
            // current content.
            SPUtils.sendExceptionToSentry(e)
        }
    }

    /**
     * The value bound to loadingWebUrl arrives as type and the one bound to webServiceName as
     * viewModel; TextViews get message text and visibility, WebViews get loader graphics.
     */
    @androidx.databinding.BindingAdapter("loadingWebUrl", "webServiceName")
    @JvmStatic
    fun loadingTextAndIcon(view: View?, type: String, viewModel: MainViewModel) {
        view?.let {
            // Each TextView helper decides by the view's own id among W1, S1 and V1, so one type
            // string gives each bound TextView its own role; the helpers also write view model
            // LiveData each time they run.
            when (view) {
                is TextView -> {
                    when (type) {
                        "SHOW_VERIFICATION_LOADING" -> showVerificationLoading(
                            viewModel,
                            view
                        )

                        "SHOW_UPLOAD_LOADING" -> showUploadLoading(viewModel, view)
                        "SHOW_SMS_WAIT_LOADING" -> showSmsWaitLoading(
                            viewModel,
                            view
                        )

                        "SHOW_PLEASE_WAIT_LOADING" -> showPleaseWaitLoading(
                            viewModel,
                            view
                        )

                        "SHOW_EMAIL_WAIT_LOADING" -> showEmailWaitLoading(
                            viewModel,
                            view
                        )

                        "SHOW_OCR_LOADING" -> showOcrLoading(viewModel, view)
                        "SHOW_CHECKING_QUALITY" -> showCheckingQuality(
                            viewModel,
                            view
                        )
                    }
                }
                is WebView -> {
                    // The transparent background lets the layout behind show through the loader.
                    view.setBackgroundColor(Color.TRANSPARENT) // ensure transparent background

                    // Check if internet is available
                    if (SPUtils.checkInternetConnection(view.context)) {

                        // With a non-empty encryptedId the flag is read from the verification
                        // settings list, falling back to DataClass.configObject when settings are
                        // null; with an empty encryptedId only the config value is used.
                        val isSxp90744 = if (viewModel.encryptedId != "") {
                            viewModel.verificationData.data?.settings?.contains("SDK_CUSTOMISATION_90744")
                                ?: DataClass.configObject.SDK_CUSTOMISATION_90744
                        } else {
                            DataClass.configObject.SDK_CUSTOMISATION_90744
                        }

                        if (isSxp90744) {
                            // When the flag is set, the GIF drawable replaces the SVG loader for
                            // every type and the method returns.
                            SPUtils.loadGifIntoWebView(view.context, view, R.drawable.d0)
                            return
                        }

                        // Upload and the four listed types load the same asset with
                        // loaderLogoColor for both placeholder colors; SMS and email wait types
                        // load nothing into the WebView.
                        when (type) {
                            "SHOW_UPLOAD_LOADING" -> {
                                loadSvgWithColor(
                                    view,
                                    "verify_loader.svg",
                                    AppColors.loaderLogoColor,
                                    AppColors.loaderLogoColor
                                )
                            }
                            "SHOW_VERIFICATION_LOADING",
                            "SHOW_PLEASE_WAIT_LOADING",
                            "SHOW_CHECKING_QUALITY",
                            "SHOW_OCR_LOADING" -> {
                                loadSvgWithColor(
                                    view,
                                    "verify_loader.svg",
                                    AppColors.loaderLogoColor,
                                    AppColors.loaderLogoColor
                                )
                            }
                        }
                    }

                }

            }
        }
    }

    /**
     * Displays an SVG from assets inside a WebView.
     */
    @androidx.databinding.BindingAdapter(value = ["webUrlString"])
    @JvmStatic
    fun loadUrlString(view: WebView, urlString: String?) {
        // Null or empty strings leave the WebView untouched; JavaScript is enabled before any
        // content is loaded.
        if (!urlString.isNullOrEmpty()) {
            view.setBackgroundColor(Color.TRANSPARENT)
            view.settings.javaScriptEnabled = true

            try {
                // Open SVG file from assets
                val inputStream = view.context.assets.open(urlString.removePrefix("file:///android_asset/"))
                // use closes the reader after readText, including when reading throws.
                val svgContent = inputStream.bufferedReader().use { it.readText() }

                // Wrap it in minimal HTML for proper rendering
                val htmlContent = """
            <html>
                <head>
                    <meta name="viewport" content="width=device-width, initial-scale=1.0"/>
                    <meta http-equiv="Content-Type" content="image/svg+xml; charset=utf-8"/>
                    <style>
                        html, body { margin:0; padding:0; width:100%; height:100%; background:transparent; }
                        svg { width:100%; height:100%; }
                    </style>
                </head>
                <body>
                    $svgContent
                </body>
            </html>
        """.trimIndent()

                // The asset directory as base URL lets relative references inside the SVG resolve
                // to app assets.
                view.loadDataWithBaseURL(
                    "file:///android_asset/",
                    htmlContent,
                    "text/html",
                    "utf-8",
                    null
                )

            } catch (e: Exception) {
                // Failures are only printed to the stack trace here, unlike loadSvgWithColor,
                // which sends them to Sentry.
                e.printStackTrace()
            }
        }
    }

    private fun showVerificationLoading(
        viewModel: MainViewModel,
        currentView: TextView
    ) {
        // When retries are exhausted or retryDelayMillis equals 1000, the loader is hidden and
        // background checks are flagged false; otherwise they are flagged true.
        if (viewModel.isRetryExhausted() || viewModel.retryDelayMillis.toInt() == 1000
        ) {
            viewModel.hideLoading()
            viewModel.backgroundChecksLiveData.value = false
        } else {
            viewModel.backgroundChecksLiveData.value = true
        }
        when (currentView.id) {
            // Verification loading shows phrase 1118 in S1 and hides W1 and V1.
            R.id.W1 -> {
                currentView.visibility = View.GONE
            }
            R.id.S1 -> {
                currentView.visibility = View.VISIBLE
                currentView.text = SPUtils.fetchPhraseAgainstID(
                    viewModel.serviceList,
                    "1118"
                )
            }
            R.id.V1 -> {
                currentView.visibility = View.GONE
            }
        }
    }

    private fun showUploadLoading(
        viewModel: MainViewModel,
        currentView: TextView
    ) {
        // Upload shows phrase 3404 in W1 and hides S1.
        viewModel.backgroundChecksLiveData.value = true
        when (currentView.id) {
            R.id.W1 -> {
                currentView.visibility = View.VISIBLE
                currentView.text =
                    SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "3404")
            }
            R.id.S1 -> {
                currentView.visibility = View.GONE
            }
            R.id.V1 -> {
                // V1 is shown only when DataClass.configObject.showPercentage is true.
                currentView.visibility = if (DataClass.configObject.showPercentage) View.VISIBLE else View.GONE

            }
        }
    }

    private fun showSmsWaitLoading(
        viewModel: MainViewModel,
        currentView: TextView
    ) {

        // SMS waiting shows phrase 2992 in W1 and hides S1 and V1.
        viewModel.backgroundChecksLiveData.value = true
        when (currentView.id) {
            R.id.W1 -> {
                currentView.visibility = View.VISIBLE
                currentView.text =
                    SPUtils.fetchPhraseAgainstID(
                        viewModel.serviceList,
                        "2992"
                    )
            }
            R.id.S1 -> {
                currentView.visibility = View.GONE
            }
            R.id.V1 -> {
                currentView.visibility = View.GONE
            }
        }
    }

    private fun showPleaseWaitLoading(
        viewModel: MainViewModel,
        currentView: TextView
    ) {
        // hideLoading runs only when emailLiveData holds false; a null value skips it.
        if (viewModel.emailLiveData.value == false) {
            viewModel.hideLoading()
        }
        // backgroundChecksLiveData copies emailLiveData, null included.
        viewModel.backgroundChecksLiveData.value = viewModel.emailLiveData.value
        when (currentView.id) {
            R.id.W1 -> {
                currentView.visibility = View.VISIBLE
                currentView.text = SPUtils.fetchPhraseAgainstID(
                    viewModel.serviceList,
                    "2333"
                )
            }
            R.id.S1 -> {
                currentView.visibility = View.GONE
            }
            R.id.V1 -> {
                currentView.visibility = View.GONE
            }
        }
    }

    private fun showEmailWaitLoading(
        viewModel: MainViewModel,
        currentView: TextView
    ) {
        // Email waiting shows phrase 3303 in W1 and hides S1 and V1.
        viewModel.backgroundChecksLiveData.value = true
        when (currentView.id) {
            R.id.W1 -> {
                currentView.visibility = View.VISIBLE
                currentView.text =
                    SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "3303")
            }
            R.id.S1 -> {
                currentView.visibility = View.GONE
            }
            R.id.V1 -> {
                currentView.visibility = View.GONE
            }
        }
    }

    private fun showOcrLoading(
        viewModel: MainViewModel,
        currentView: TextView
    ) {
        // OCR loading shows phrase 2962 in W1 and hides S1 and V1.
        viewModel.backgroundChecksLiveData.value = true
        when (currentView.id) {
            R.id.W1 -> {
                currentView.visibility = View.VISIBLE
                currentView.text =
                    SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "2962")
            }
            R.id.S1 -> {
                currentView.visibility = View.GONE
            }
            R.id.V1 -> {
                currentView.visibility = View.GONE
            }
        }
    }

    private fun showCheckingQuality(
        viewModel: MainViewModel,
        currentView: TextView
    ) {
        // Quality checking shows phrase 3614 in S1 and hides W1 and V1, the same layout as
        // verification loading but without the retry check.
        viewModel.backgroundChecksLiveData.value = true
        when (currentView.id) {
            R.id.W1 -> {
                currentView.visibility = View.GONE
            }
            R.id.S1 -> {
                currentView.visibility = View.VISIBLE
                currentView.text =
                    SPUtils.fetchPhraseAgainstID(viewModel.serviceList, "3614")
            }
            R.id.V1 -> {
                currentView.visibility = View.GONE
            }
        }
    }
}
