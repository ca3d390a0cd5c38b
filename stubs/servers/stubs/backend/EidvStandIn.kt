// Stand-in for the e-ID provider's pages (eidv.verify.example) and the verification page it returns to (app.verify.example).
package stubs.backend

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * The e-ID step of a request: GET /process/eidv/{id} is the provider's page, whose form posts to
 * /process/eidv/{id}/done; that marks the request's "ekyc" service done and sends the browser back
 * to https://app.verify.example/verification/process/{id}, the page that tells the SDK the step ended.
 */
class EidvStandIn(private val backend: BackendStandIn) {
    fun answer(call: RecordedRequest, host: String, path: String): MockResponse {
        val parts = path.trim('/').split('/')
        val id = parts.getOrNull(2)
        val request = id?.let { backend.requests[it] } ?: return page(404, "No such verification request")
        return when {
            host.startsWith("app.") -> page(200, "Verification of ${request.reference} continues in the app.")
            parts.getOrNull(3) == "done" && call.method == "POST" -> {
                request.done += "ekyc"
                backend.settle(request)
                MockResponse().setResponseCode(302).setHeader("Location", "https://app.verify.example/verification/process/$id")
            }
            else -> page(200, "<form method=\"post\" action=\"/process/eidv/$id/done\">" +
                "<p>Electronic identity check for ${request.reference}</p><button type=\"submit\">Continue</button></form>")
        }
    }

    private fun page(code: Int, body: String) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "text/html").setBody("<html><body>$body</body></html>")
}
