/*
 * Checks under Robolectric that the SDK's data-binding layouts and its main activity layout fit
 * together. Every layout listed by the generated mapper must inflate into its matching binding
 * class. The main layout's header, footer and loader must follow MainViewModel's LiveData, and the
 * navigation graph hosted by that layout must hold the flow's screens and actions. Each test
 * builds a fresh AppCompatActivity with the SDK theme, after the @Before hook has put a no-op
 * listener into DataClass.
 */
package com.sp.shuftipro_sdk

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import com.sp.shuftipro_sdk.databinding.ActivityShuftiProMainBinding
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {

    @Before
    fun listener() {
        // DataClass.shuftiVerifyListener is shared static state, so it is filled before any layout
        // or view model is created in a test.
        DataClass.shuftiVerifyListener = ShuftiVerifyListener { }
    }

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the created but not yet started activity, so it is already in place
        // when setup() drives onCreate and the layouts later resolve their theme attributes.
        controller.get().setTheme(R.style.SPSdkTheme)
        return controller.setup().get()
    }

    /** "fragment_persistent_i_ds" -> "FragmentPersistentIDsBindingImpl", as the mapper names them. */
    private fun implName(layout: String) =
        layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "BindingImpl"

    @Test
    fun everyMapperLayoutInflatesIntoItsBindingThroughDataBindingUtil() {
        val activity = activity()
        val parent = FrameLayout(activity)
        // sKeys maps each tag of the form layout/<name>_0 to its layout resource id. The count of
        // 59 pins how many layouts the mapper knows, so adding or removing a data-binding layout
        // must change this number.
        val layouts = com.sp.shuftipro_sdk.DataBinderMapperImpl.InnerLayoutIdLookup.sKeys
        assertEquals(59, layouts.size)
        for ((tag, layoutId) in layouts) {
            // Reduces the mapper's tag to the resource name, e.g. layout/fragment_retry_0 ->
            // fragment_retry, which implName then turns into FragmentRetryBindingImpl.
            val layout = tag.removePrefix("layout/").removeSuffix("_0")
            // With attachToRoot false the root gets layout params from the FrameLayout without
            // being added to it, so the same parent serves every layout in the loop.
            val binding: ViewDataBinding? = DataBindingUtil.inflate(activity.layoutInflater, layoutId, parent, false)
            assertNotNull(layout, binding)
            // The layout name is the assertion message, so a failure names the layout. The class
            // check proves the mapper returned this layout's own Impl and not another binding.
            assertEquals(layout, implName(layout), binding!!.javaClass.simpleName)
            // getBinding on the root must return the same instance, which shows that inflation
            // tagged the root view with its binding.
            assertEquals(layout, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        }
    }

    @Test
    fun activityLayoutShowsHeaderLoaderAndFooter() {
        val activity = activity()
        val binding = DataBindingUtil.setContentView<ActivityShuftiProMainBinding>(activity, R.layout.activity_shufti_pro_main)
        val viewModel = MainViewModel()
        // As the activity does before its lifecycle starts the first binding pass.
        binding.setViewModel(viewModel)
        binding.setColors(AppColors)
        // The included header and footer have bindings of their own, so colours and the view model
        // are set on each separately; the header gets colours only.
        binding.headerBinding.setColors(AppColors)
        binding.footerBinding.setColors(AppColors)
        binding.footerBinding.setViewModel(viewModel)
        // With a lifecycle owner the binding observes the LiveData fields; without one, the later
        // change to progressVisibleLiveData would not be rebound.
        binding.lifecycleOwner = activity
        viewModel.showHeader.value = true
        viewModel.showFooter.value = true
        viewModel.progressVisibleLiveData.value = true
        // Runs the first binding pass synchronously, so the three views already reflect the true
        // values when they are asserted.
        binding.executePendingBindings()

        assertEquals(View.VISIBLE, binding.headerBinding.root.visibility)
        assertEquals(View.VISIBLE, binding.footerBinding.root.visibility)
        assertEquals(View.VISIBLE, binding.loaderLayout.visibility)

        // Once bound, a LiveData change is rebound through a task posted to the main looper, so
        // the looper is idled before the loader is expected to be GONE.
        viewModel.progressVisibleLiveData.value = false
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, binding.loaderLayout.visibility)
    }

    @Test
    fun navigationGraphHoldsEveryScreenTheFlowOpensAndTheActionsTheDirectionsName() {
        val activity = activity()
        DataBindingUtil.setContentView<ActivityShuftiProMainBinding>(activity, R.layout.activity_shufti_pro_main)
        // setContentView inflates the NavHostFragment at nav_host_fragment, and its NavController
        // has loaded the graph and moved to the start destination sp_start.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val graph = host.navController.graph
        assertEquals(R.id.sp_start, host.navController.currentDestination?.id)
        val screens = listOf(R.id.proofSelection, R.id.uploadFragment, R.id.livenessPrimerFragment, R.id.welcomeFragment,
            R.id.documentTypePrimerFragment, R.id.cameraFrag, R.id.resultFragment, R.id.kybFragment, R.id.otpFragment,
            R.id.questionnaireFragment, R.id.retryFragment, R.id.ocrFragment, R.id.phoneOtp, R.id.countryFragment,
            R.id.requirementsFragment, R.id.testIdsFragment)
        // The resource name is the message, so a screen missing from the graph is named in the
        // failure.
        for (id in screens) assertNotNull(activity.resources.getResourceName(id), graph.findNode(id))
        assertEquals("fragment_retry", graph.findNode(R.id.retryFragment)!!.label)
        // RetryFragmentDirections.loaderToAutoCapture() from the retry screen; consentToUpload() from anywhere.
        assertEquals(R.id.cameraFrag, graph.findNode(R.id.retryFragment)!!.getAction(R.id.N0)!!.destinationId)
        // A destination's getAction also searches its parent graph's actions, which is how a
        // graph-wide action is found from cameraFrag.
        assertEquals(R.id.uploadFragment, graph.findNode(R.id.cameraFrag)!!.getAction(R.id.v)!!.destinationId)
    }
}
