package demo.bocweb.com.sdk.base;

/**
 * A contract's data source.
 */
public interface IBaseModel {
}
