package android.databinding;

/** The class DataBindingUtil instantiates; the data binding compiler generates it in the app. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.app.shanjiang.DataBinderMapperImpl());
  }
}
