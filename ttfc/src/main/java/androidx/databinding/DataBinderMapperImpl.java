package androidx.databinding;

/**
 * DataBindingUtil does `new androidx.databinding.DataBinderMapperImpl()`; the class is not in the
 * databinding-runtime AAR but generated into every app. This is that generated class.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.oblara.ttfc.DataBinderMapperImpl());
  }
}
