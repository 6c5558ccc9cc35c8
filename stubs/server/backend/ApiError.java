/* Stand-in for the app's recipe backend: a refusal, answered as {"status": "<code>"} (codes of utils/ErrorMessages). */
package backend;

public class ApiError extends Exception {
    public final String status;

    public ApiError(String status) {
        super(status);
        this.status = status;
    }
}
