package androidx.databinding;

/**
 * The mapper DataBindingUtil creates in its static initialiser. It starts from the app module's
 * mapper; that mapper's collectDependencies brings in the library and module mappers.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.weltefen.fileviewer.DataBinderMapperImpl());
  }
}
