/*
 * Builds the framework's merged binding mapper with one entry, the reader package's mapper, which
 * the constructor adds.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talderex.book.reader.DataBinderMapperImpl());
  }
}
