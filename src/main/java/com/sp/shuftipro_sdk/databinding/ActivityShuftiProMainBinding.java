/*
 * Declares the typed handle for the activity_shufti_pro_main layout: one final reference per view,
 * nested bindings for the included header and footer, two bindable variables (colors and view
 * model), and static factories that inflate or bind the layout through the data binding runtime. A
 * concrete subclass gets the views from the runtime, stores them through this constructor, and
 * implements the setters that mark its state dirty and request rebinding. Instances come from
 * inflate or bind, and the variables are then supplied through the abstract setters.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/** ActivityShuftiProMainBinding — ViewDataBinding for the main activity layout. */
public abstract class ActivityShuftiProMainBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout mainLayout;
    /**
     * These are nested bindings for the included layouts rather than plain views; the subclass
     * registers them as contained bindings and executes them at the end of its own binding pass.
     */
    public final SpFooterBinding footerBinding;
    public final SpHeaderBinding headerBinding;
    public final ImageView primaryIcon;
    public final ImageView secondaryIcon;
    public final ImageView tertiaryIcon;
    public final ImageView quaternaryIcon;
    public final LinearLayout topRightRoundedLayout;
    public final ConstraintLayout loaderLayout;
    public final FragmentContainerView fragmentContainer;
    public final MaterialCardView cardView;
    public final ConstraintLayout contentContainer;
    public final View loadingView;
    public final TextView loadingTextPrimary;
    public final TextView loadingTextSecondary;
    public final TextView loadingTextTertiary;
    public final TextView subTitleText;
    public final TextView titleText;
    public final TextView phraseText;
    public final WebView webView;
    public final ConstraintLayout sdkUpdateLayout;
    public final MaterialCardView sdkUpdateCard;
    public final TextView tvSdkUpdateTitle;
    public final TextView tvSdkUpdateMessage;
    public final ImageView ivDismissSdkDialog;
    public final View statusBarView;
    public final ConstraintLayout headerIndexView;
    public final ConstraintLayout webViewLayout;

    /**
     * The subclass reads these during executeBindings. Assigning these fields directly skips the
     * dirty bit and rebind request that setColors and setViewModel perform, so the views would not
     * refresh.
     */
    public AppColors colors;
    public MainViewModel viewModel;

    /**
     * Takes the views in the order the subclass unpacks them from its mapped array and stores each
     * unchanged.
     */
    public ActivityShuftiProMainBinding(Object component,
                                        View root,
                                        ConstraintLayout rootLayout,
                                        ConstraintLayout mainLayout,
                                        SpFooterBinding footerBinding,
                                        SpHeaderBinding headerBinding,
                                        ImageView primaryIcon,
                                        ImageView secondaryIcon,
                                        ImageView tertiaryIcon,
                                        ImageView quaternaryIcon,
                                        LinearLayout topRightRoundedLayout,
                                        ConstraintLayout loaderLayout,
                                        FragmentContainerView fragmentContainer,
                                        MaterialCardView cardView,
                                        ConstraintLayout contentContainer,
                                        View loadingView,
                                        TextView loadingTextPrimary,
                                        TextView loadingTextSecondary,
                                        TextView loadingTextTertiary,
                                        TextView subTitleText,
                                        TextView titleText,
                                        TextView phraseText,
                                        WebView webView,
                                        ConstraintLayout sdkUpdateLayout, MaterialCardView sdkUpdateCard,
                                        TextView tvSdkUpdateTitle, TextView tvSdkUpdateMessage,
                                        ImageView ivDismissSdkDialog, View statusBarView,
                                        ConstraintLayout headerIndexView, ConstraintLayout webViewLayout) {
        // The third argument is the number of locally observed fields; it is 10 because the
        // subclass's onFieldChange dispatches local field ids 0 through 9.
        super(component, root, 10);
        this.rootLayout = rootLayout;
        this.mainLayout = mainLayout;
        this.footerBinding = footerBinding;
        this.headerBinding = headerBinding;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.tertiaryIcon = tertiaryIcon;
        this.quaternaryIcon = quaternaryIcon;
        this.topRightRoundedLayout = topRightRoundedLayout;
        this.loaderLayout = loaderLayout;
        this.fragmentContainer = fragmentContainer;
        this.cardView = cardView;
        this.contentContainer = contentContainer;
        this.loadingView = loadingView;
        this.loadingTextPrimary = loadingTextPrimary;
        this.loadingTextSecondary = loadingTextSecondary;
        this.loadingTextTertiary = loadingTextTertiary;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
        this.phraseText = phraseText;
        this.webView = webView;
        this.sdkUpdateLayout = sdkUpdateLayout;
        this.sdkUpdateCard = sdkUpdateCard;
        this.tvSdkUpdateTitle = tvSdkUpdateTitle;
        this.tvSdkUpdateMessage = tvSdkUpdateMessage;
        this.ivDismissSdkDialog = ivDismissSdkDialog;
        this.statusBarView = statusBarView;
        this.headerIndexView = headerIndexView;
        this.webViewLayout = webViewLayout;
    }

    /**
     * The subclass stores the model, sets its dirty bit and requests a rebind. A null model is
     * accepted and turns every model-driven visibility to GONE and the loading text to null.
     */
    public abstract void setViewModel(MainViewModel viewModel);

    /**
     * The subclass stores the palette and sets its dirty bit; with null colors, the color values
     * extracted during binding fall back to zero or null.
     */
    public abstract void setColors(AppColors colors);

    /**
     * Inflates without a parent, so the root gets no layout params from a container, and uses the
     * globally set default component.
     */
    @NonNull
    public static ActivityShuftiProMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload with an explicit component, which is passed to inflateInternal together with the
     * fixed layout id.
     */
    @Deprecated
    @NonNull
    public static ActivityShuftiProMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityShuftiProMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_shufti_pro_main, null, false, component);
    }

    /**
     * A non-null root with attach false only supplies the parent used to build layout params. With
     * attach true, LayoutInflater also adds the inflated view to that root.
     */
    @NonNull
    public static ActivityShuftiProMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attach) {
        return inflate(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShuftiProMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attach, @Nullable Object component) {
        return (ActivityShuftiProMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_shufti_pro_main, root, attach, component);
    }

    /**
     * Wraps a view already inflated from this layout. The cast relies on ViewDataBinding.bind
     * being given this layout's id, so the view must come from that layout.
     */
    public static ActivityShuftiProMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShuftiProMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityShuftiProMainBinding) ViewDataBinding.bind(component, view, R.layout.activity_shufti_pro_main);
    }
}
