package androidx.databinding;

/**
 * The mapper that DataBindingUtil uses: the app's own mapper, which lists the mappers of the
 * modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zennetec.mobilesky.DataBinderMapperImpl());
  }
}
