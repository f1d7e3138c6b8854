package app.core

import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.util.pipeline.PipelinePhase

/**
 * The ktor pipeline phases the app's hooks are installed on, under the names StudyApi uses
 * (each is the real ktor phase object).
 */
object PhaseKeys {
    /** HttpResponsePipeline.Receive: ReceiveError's new phase goes in front of it. */
    @JvmField
    val receive: PipelinePhase = HttpResponsePipeline.Receive

    /** HttpRequestPipeline.Render: where RenderRequestHook turns a body into content. */
    @JvmField
    val response: PipelinePhase = HttpRequestPipeline.Render

    /** HttpRequestPipeline.Before: the phase of RequestError, SetupRequest and SetupRequestContext. */
    @JvmField
    val state: PipelinePhase = HttpRequestPipeline.Before
}
