/*
 * Concrete binding for the main activity layout that keeps a dirty bit mask and turns view-model
 * LiveData and a color palette into view visibility, colors and loader state. The change callbacks
 * (onFieldChange for the observed LiveData slots, setViewModel, setColors, invalidateAll) only set
 * bits and request a rebind. executeBindings later snapshots and clears the mask, rereads only the
 * sources whose bits are set, re-registers their observers, and writes only to the views those
 * bits govern. The included header and footer bindings are invalidated, given the lifecycle owner,
 * and executed alongside this one.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.List;

/**
 * ActivityShuftiProMainBindingImpl — concrete binding for the main activity
 * layout; tracks a dirty bit per observed field and rebinds the views.
 */
public class ActivityShuftiProMainBindingImpl extends ActivityShuftiProMainBinding {

    /**
     * 30 binding slots: 0 to 17 are tagged views, 18 and 19 the included header and footer, 20 to
     * 29 views found by id.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(30);
    /**
     * Maps the layout ids of untagged views to slots 20 to 29 of the array built by mapBindings.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bits 0x1 to 0x40 are LiveData slots 0 to 6, 0x80 and 0x100 the header and footer bindings,
     * 0x200 slot 9, 0x400 the view model, 0x1000 the colors and 0x2000 a full invalidation; higher
     * bits record which branch a boolean took. The initial -1 is overwritten with 0x2000 by the
     * constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        // The included header and footer hang under slot 0 and are stored as nested bindings in
        // slots 18 and 19, matching the casts in the constructor.
        INCLUDES.setIncludes(0, new String[]{"sp_header", "sp_footer"}, new int[]{18, 19},
                new int[]{R.layout.sp_header, R.layout.sp_footer});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.imageView, 20);
        VIEWS_WITH_IDS.put(R.id.mainLayout, 21);
        VIEWS_WITH_IDS.put(R.id.sdkUpdateLayout, 22);
        VIEWS_WITH_IDS.put(R.id.sdkUpdateCard, 23);
        VIEWS_WITH_IDS.put(R.id.tvSdkUpdateTitle, 24);
        VIEWS_WITH_IDS.put(R.id.tvSdkUpdateMessage, 25);
        VIEWS_WITH_IDS.put(R.id.ivDismissSdkDialog, 26);
        VIEWS_WITH_IDS.put(R.id.statusBarView, 27);
        VIEWS_WITH_IDS.put(R.id.headerIndexView, 28);
        VIEWS_WITH_IDS.put(R.id.webViewLayout, 29);
    }

    public ActivityShuftiProMainBindingImpl(DataBindingComponent component, View root) {
        // mapBindings walks the inflated tree once and fills a 30-entry array by tag, include and
        // id, and the next constructor unpacks that array.
        this(component, root, ViewDataBinding.mapBindings(component, root, 30, INCLUDES, VIEWS_WITH_IDS));
    }

    public ActivityShuftiProMainBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root,
                (ConstraintLayout) views[1],
                (ConstraintLayout) views[21],
                (SpFooterBinding) views[19],
                (SpHeaderBinding) views[18],
                (ImageView) views[17],
                (ImageView) views[12],
                (ImageView) views[10],
                (ImageView) views[15],
                (LinearLayout) views[14],
                (ConstraintLayout) views[3],
                (FragmentContainerView) views[2],
                (MaterialCardView) views[9],
                (ConstraintLayout) views[0],
                (View) views[8],
                (TextView) views[6],
                (TextView) views[7],
                (TextView) views[5],
                (TextView) views[13],
                (TextView) views[11],
                (TextView) views[16],
                (WebView) views[4],
                (ConstraintLayout) views[22], (MaterialCardView) views[23],
                (TextView) views[24], (TextView) views[25], (ImageView) views[26],
                (View) views[27], (ConstraintLayout) views[28], (ConstraintLayout) views[29]);
        // Clears the binding tags that mapBindings used to find these views; setRootTag then marks
        // the root with this binding, and invalidateAll schedules the first full bind.
        rootLayout.setTag(null);
        // Registering the header and footer as contained bindings routes their rebind requests
        // through this binding.
        setContainedBinding(footerBinding);
        setContainedBinding(headerBinding);
        primaryIcon.setTag(null);
        secondaryIcon.setTag(null);
        tertiaryIcon.setTag(null);
        quaternaryIcon.setTag(null);
        topRightRoundedLayout.setTag(null);
        loaderLayout.setTag(null);
        fragmentContainer.setTag(null);
        cardView.setTag(null);
        contentContainer.setTag(null);
        loadingView.setTag(null);
        loadingTextPrimary.setTag(null);
        loadingTextSecondary.setTag(null);
        loadingTextTertiary.setTag(null);
        subTitleText.setTag(null);
        titleText.setTag(null);
        phraseText.setTag(null);
        webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each onChange helper sets its one bit only for field id 0, the whole-object notification
     * that LiveData observers report, and returns whether it did so, which tells the runtime that
     * a rebind is needed.
     */
    public final boolean onChangeFooterBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeHeaderBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeIsProcessing(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeShowLoaderBackground(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeLoadingText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeShowFooter(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public final boolean onChangeShowHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeShowRootLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeShowCardView(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x2000 is part of every mask that selects a
            // source in executeBindings, so on its own it forces every source to be reread and
            // every view to be rewritten.
            dirtyFlags = 0x2000L;
        }
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 6 and 9 match the updateLiveDataRegistration calls in executeBindings. Slot 0
        // is handled inline with bit 0x1, and unknown slots report no change.
        switch (localFieldId) {
            case 0: {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1:
                return onChangeShowLoaderBackground(fieldId);
            case 2:
                return onChangeLoadingText(fieldId);
            case 3:
                return onChangeShowHeader(fieldId);
            case 4:
                return onChangeShowFooter(fieldId);
            case 5:
                return onChangeShowRootLayout(fieldId);
            case 6:
                return onChangeShowCardView(fieldId);
            case 7:
                return onChangeHeaderBinding(fieldId);
            case 8:
                return onChangeFooterBinding(fieldId);
            case 9:
                return onChangeIsProcessing(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Passing the owner on lets LiveData observed by the included layouts update as well;
        // LiveData bindings are not observed without an owner.
        super.setLifecycleOwner(owner);
        headerBinding.setLifecycleOwner(owner);
        footerBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits and triggers another pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MainViewModel viewModel = this.viewModel;
        AppColors colors = this.colors;
        boolean isLoading;
        int loaderVisibility;
        int headerVisibility;
        int footerVisibility;
        int rootLayoutVisibility;
        List phrases;
        int cardVisibility;
        boolean showLoaderBackground;
        String loadingText;
        // 0x367f is the union of every source bit (0x1 to 0x40, 0x200, 0x400, 0x1000, 0x2000). If
        // none is set, every local takes a default and no view below is touched; only the nested
        // bindings run.
        if ((dirtyFlags & 0x367fL) != 0L) {
            // 0x2601 covers the progress slot, the processing slot, the view model and a full
            // invalidation, because each of these requires the progress flag to be reread for the
            // loading state computed later.
            long loadingFlags = dirtyFlags & 0x2601L;
            // GONE stays as the value when the card bit is set but the flag is false; when the bit
            // is clear the value becomes 0 and is never written.
            cardVisibility = View.GONE;
            if (loadingFlags != 0L) {
                LiveData data = viewModel != null ? viewModel.progressVisibleLiveData : null;
                updateLiveDataRegistration(0, data);
                // safeUnbox turns a missing model, missing LiveData or null value into false.
                isLoading = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                // The false-branch bit 0x400000 is what later enables reading isProcessing.
                dirtyFlags |= isLoading ? 0x800000L : 0x400000L;
                // Loader visibility is recomputed only for its own sources. A change to processing
                // alone (0x200) leaves loaderVisibility at 0, and the same mask at the write below
                // skips it.
                if ((dirtyFlags & 0x2401L) != 0L) {
                    dirtyFlags |= isLoading ? 0x8000L : 0x4000L;
                    loaderVisibility = isLoading ? View.VISIBLE : View.GONE;
                } else {
                    loaderVisibility = 0;
                }
            } else {
                loaderVisibility = 0;
                isLoading = false;
            }
            if ((dirtyFlags & 0x3402L) != 0L) {
                LiveData data = viewModel != null ? viewModel.showLoaderBackground : null;
                updateLiveDataRegistration(1, data);
                showLoaderBackground = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                showLoaderBackground = false;
            }
            if ((dirtyFlags & 0x2404L) != 0L) {
                LiveData data = viewModel != null ? viewModel.waitingLoaderLiveData : null;
                updateLiveDataRegistration(2, data);
                loadingText = data != null ? (String) data.getValue() : null;
            } else {
                loadingText = null;
            }
            if ((dirtyFlags & 0x2408L) != 0L) {
                LiveData data = viewModel != null ? viewModel.showHeader : null;
                updateLiveDataRegistration(3, data);
                boolean showHeader = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                dirtyFlags |= showHeader ? 0x20000L : 0x10000L;
                headerVisibility = showHeader ? View.VISIBLE : View.GONE;
            } else {
                headerVisibility = 0;
            }
            if ((dirtyFlags & 0x2410L) != 0L) {
                LiveData data = viewModel != null ? viewModel.showFooter : null;
                updateLiveDataRegistration(4, data);
                boolean showFooter = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                dirtyFlags |= showFooter ? 0x80000L : 0x40000L;
                footerVisibility = showFooter ? View.VISIBLE : View.GONE;
            } else {
                footerVisibility = 0;
            }
            if ((dirtyFlags & 0x2420L) != 0L) {
                LiveData data = viewModel != null ? viewModel.showRootLayout : null;
                updateLiveDataRegistration(5, data);
                boolean showRootLayout = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                dirtyFlags |= showRootLayout ? 0x200000L : 0x100000L;
                rootLayoutVisibility = showRootLayout ? View.VISIBLE : View.GONE;
            } else {
                rootLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x2440L) != 0L) {
                LiveData data = viewModel != null ? viewModel.showCardView : null;
                updateLiveDataRegistration(6, data);
                boolean showCardView = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                dirtyFlags |= showCardView ? 0x2000000L : 0x1000000L;
                if (showCardView) {
                    cardVisibility = View.VISIBLE;
                }
            } else {
                cardVisibility = 0;
            }
            // serviceList is a plain field, not LiveData, so it is reread only when the view model
            // is replaced or everything is invalidated.
            if ((dirtyFlags & 0x2400L) != 0L && viewModel != null) {
                phrases = viewModel.serviceList;
            } else {
                phrases = null;
            }
        } else {
            loaderVisibility = 0;
            loadingText = null;
            headerVisibility = 0;
            isLoading = false;
            showLoaderBackground = false;
            footerVisibility = 0;
            rootLayoutVisibility = 0;
            phrases = null;
            cardVisibility = 0;
        }

        long loaderBackgroundFlags = dirtyFlags & 0x3402L;
        int loaderTextColor;
        int backGroundColor;
        int themeColor;
        int bodyTitleTextColor;
        Integer iconColor;
        int bodySubTitleTextColor;
        // Because 0x3000 lies inside 0x3402, the palette is read only when colors changed or
        // everything was invalidated, and only if colors is non-null; otherwise every extracted
        // value is 0 or null.
        if (loaderBackgroundFlags != 0L && (dirtyFlags & 0x3000L) != 0L && colors != null) {
            loaderTextColor = colors.getLoaderTextColor();
            backGroundColor = colors.getBackGroundColor();
            iconColor = colors.getIconColor();
            bodyTitleTextColor = colors.getBodyTitleTextColor();
            themeColor = colors.getThemeColor();
            bodySubTitleTextColor = colors.getBodySubTitleTextColor();
        } else {
            loaderTextColor = 0;
            backGroundColor = 0;
            bodyTitleTextColor = 0;
            iconColor = null;
            bodySubTitleTextColor = 0;
            themeColor = 0;
        }

        // The secondary flag is only read while the main loading flag is off.
        boolean loadingState;
        // Slot 9 is re-registered only on this branch, so while progress is visible the processing
        // observer keeps its earlier registration.
        if ((dirtyFlags & 0x400000L) != 0L) {
            LiveData data = viewModel != null ? viewModel.isProcessing : null;
            updateLiveDataRegistration(9, data);
            loadingState = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
        } else {
            loadingState = false;
        }
        // When the loading sources are dirty, the result is progress OR processing. Progress false
        // and processing true gives true through 0x400000, and progress true gives true without
        // reading processing.
        long loadingStateFlags = dirtyFlags & 0x2601L;
        if (loadingStateFlags != 0L) {
            if (isLoading) {
                loadingState = true;
            }
        } else {
            loadingState = false;
        }

        // Each write below is guarded by the mask used to compute its value, so a view changes
        // only when one of its sources, the view model, the colors it uses, or a full invalidation
        // is dirty.
        if ((dirtyFlags & 0x2420L) != 0L) {
            rootLayout.setVisibility(rootLayoutVisibility);
        }
        if ((dirtyFlags & 0x2410L) != 0L) {
            footerBinding.getRoot().setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x2408L) != 0L) {
            headerBinding.getRoot().setVisibility(headerVisibility);
        }
        // Applied whenever the colors bit is set, even for null colors, in which case the zero and
        // null defaults from above reach the adapters.
        if ((dirtyFlags & 0x3000L) != 0L) {
            BindingAdapter.setCustomIconTint(primaryIcon, iconColor);
            BindingAdapter.setCustomIconTint(secondaryIcon, themeColor);
            BindingAdapter.setCustomIconTint(tertiaryIcon, themeColor);
            BindingAdapter.setCustomIconTint(quaternaryIcon, themeColor);
            BindingAdapter.topRightRoundedBackground(topRightRoundedLayout, colors);
            BindingAdapter.setBackgroundColor(fragmentContainer, backGroundColor);
            BindingAdapter.setCustomTextColor(loadingTextPrimary, loaderTextColor);
            BindingAdapter.setCustomTextColor(loadingTextSecondary, loaderTextColor);
            BindingAdapter.setCustomTextColor(loadingTextTertiary, loaderTextColor);
            BindingAdapter.setCustomTextColor(subTitleText, bodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(titleText, bodyTitleTextColor);
            BindingAdapter.setCustomTextColor(phraseText, themeColor);
        }
        if ((dirtyFlags & 0x2401L) != 0L) {
            loaderLayout.setVisibility(loaderVisibility);
        }
        // The loader background depends on both the flag and the palette, so it reruns when
        // showLoaderBackground, colors, the view model or a full invalidation is dirty.
        if (loaderBackgroundFlags != 0L) {
            BindingAdapter.setLoaderBackGround(loaderLayout, colors, showLoaderBackground);
        }
        if ((dirtyFlags & 0x2440L) != 0L) {
            cardView.setVisibility(cardVisibility);
        }
        if (loadingStateFlags != 0L) {
            BindingAdapter.isLoadingState(loadingView, loadingState);
        }
        if ((dirtyFlags & 0x2404L) != 0L) {
            BindingAdapter.loadingTextAndIcon(loadingTextPrimary, loadingText, viewModel);
            BindingAdapter.loadingTextAndIcon(loadingTextSecondary, loadingText, viewModel);
            BindingAdapter.loadingTextAndIcon(loadingTextTertiary, loadingText, viewModel);
            BindingAdapter.loadingTextAndIcon(webView, loadingText, viewModel);
        }
        if ((dirtyFlags & 0x2400L) != 0L) {
            BindingAdapter.setPhraseText(phraseText, "7405", phrases);
        }
        // The included bindings run last, after this pass has set the visibility of their roots.
        ViewDataBinding.executeBindingsOn(headerBinding);
        ViewDataBinding.executeBindingsOn(footerBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids 6 and 61 are the ones notified by setColors and setViewModel.
        if (variableId == 6) {
            setColors((AppColors) variable);
        } else if (variableId == 61) {
            setViewModel((MainViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setColors(AppColors colors) {
        this.colors = colors;
        synchronized (this) {
            // Bit 0x1000 makes the next executeBindings reread the palette, recolor the icons and
            // texts, and redo the loader background.
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x400 is in every mask tied to a view-model source, so a new model, or null,
            // causes every LiveData slot except 9 to be re-registered and every view driven by the
            // view model to be rewritten.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
}
