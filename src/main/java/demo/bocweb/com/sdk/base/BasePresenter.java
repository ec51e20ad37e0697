package demo.bocweb.com.sdk.base;

/**
 * A presenter that joins a model of type M to a view of type V.
 */
public abstract class BasePresenter<M extends IBaseModel, V extends IBaseView> {
}
