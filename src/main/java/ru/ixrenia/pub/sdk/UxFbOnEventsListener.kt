package ru.ixrenia.pub.sdk

/** Слушатель событий UXF.
 */
public interface UxFbOnEventsListener {
    /** Событие, когда необходимо начать кампанию.
     * @param invocationId - id в интерфейсах,
     * @param campaignId - id кампании SDK,
     * @param eventName - событие,
     */
    public fun uxFbOnStartCampaign(invocationId: String, campaignId: Int, eventName: String)

    /** Событие, когда кампания закрыта.
     * @param invocationId - id в интерфейсах,
     * @param campaignId - id кампании SDK,
     * @param eventName - событие,
     */
    public fun uxFbOnFinishCampaign(invocationId: String, campaignId: Int, eventName: String)

    /** Событие, когда пользователь до конца опроса не дошел.
     * @param invocationId - id в интерфейсах,
     * @param campaignId - id кампании SDK,
     * @param eventName - событие,
     * @param terminatedPage - страница опроса, на которой прервалось прохождение,
     * @param totalPages - всего страниц опроса
     */
    public fun uxFbOnTerminateCampaign(invocationId: String, campaignId: Int, eventName: String, terminatedPage: Int, totalPages: Int)

    /** Событие, все события, для дополнительного сбора полей.
     * @param invocationId - id в интерфейсах,
     * @param campaignId - id кампании SDK,
     * @param eventName - событие,
     * @param fieldValues - записанные поля
     */
    public fun uxFbOnFieldsEvent(
        invocationId: String,
        campaignId: Int,
        eventName: String,
        fieldValues: Map<String, Array<String>>
    )

    /** Событие готовности.
     */
    public fun uxFbOnReady()

    /**
     * Если не удалось запустить кампанию.
     * @param invocationId - id в интерфейсах,
     * @param eventName - событие,
     */
    public fun uxFbNoCampaignToStart(invocationId: String, eventName: String)
}
