package demo.bocweb.com.sdk.base;

/**
 * A screen's side of a contract.
 */
public interface IBaseView {
}
