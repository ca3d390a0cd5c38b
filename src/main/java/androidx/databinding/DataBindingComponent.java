package androidx.databinding;

/**
 * The app's binding component, which the data-binding runtime takes by this name. Every binding
 * adapter of the app is static, so it holds no getter.
 */
public interface DataBindingComponent {
}
