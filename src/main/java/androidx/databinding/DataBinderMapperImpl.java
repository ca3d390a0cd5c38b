package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil loads by this name. It joins the SDK's aggregator,
 * whose dependencies bring in the base adapters' and the com.sp.shuftipro_sdk layouts' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.shuftipro_sdk.DataBinderMapperImpl());
  }
}
