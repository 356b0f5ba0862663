/*
 * Collects exam answers keyed by id and turns them into a VerificationExamRequest with one
 * response per map entry.
 */
package com.pk.shared.retrofit.clients.plusDebitAndCredit

data class VerificationExamRequestBuilder(
        var sessionID : String? = null,
        var applicationID : String = "",
        var responseMap : HashMap<String,String> = HashMap()
) {

    fun buildRequest() : VerificationExamRequest {
        val request = VerificationExamRequest()
        request.sessionId = sessionID
        request.applicationId = applicationID
        // HashMap iteration order is unspecified, so the order of responses is not guaranteed.
        responseMap.entries.forEach {
            request.responses.add(VerificationExamResponse().apply {
                id = it.key
                answer = it.value
            })
        }
        return request
    }

    fun clear() = responseMap.clear()

    /**
     * A pair is stored only when both key and value are non-null, and a repeated key overwrites
     * the earlier answer.
     */
    fun putResponse(key : String?, value : String?) {
        key?.let { k ->
            value?.let { v ->
                responseMap.put(k,v)
            }
        }
    }

    fun isPINVerify() : Boolean = responseMap.keys.contains("IDM_PINVERIFY")
}
