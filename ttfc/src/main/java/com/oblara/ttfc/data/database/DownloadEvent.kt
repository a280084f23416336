/*
 * Groups the event types exchanged on EventBus by the download code, which subscribers tell apart
 * by class. Almost every event carries a DownloadEntity through BaseEvent. EndDownload adds an
 * optional DownloadAllEntity, and ThreadEndError adds an error message. In the code here,
 * DownloadFileThread posts FileDownloadComplete and FileDownloadError.
 */
package com.oblara.ttfc.data.database

import com.oblara.ttfc.data.database.entity.DownloadAllEntity
import com.oblara.ttfc.data.database.entity.DownloadEntity

class DownloadEvent {

    /**
     * entity is a var, so a subscriber can replace the entity held by the event object.
     */
    open class BaseEvent(var entity: DownloadEntity)

    class RequestDownload(entity: DownloadEntity) : BaseEvent(entity)

    class RequestDelete(entity: DownloadEntity) : BaseEvent(entity)

    class RequestPause(entity: DownloadEntity) : BaseEvent(entity)

    /**
     * This is not a BaseEvent subclass, so it carries no entity, and a subscriber registered for
     * BaseEvent does not receive it.
     */
    class RequestRestart

    class PrepareThreadEnd(entity: DownloadEntity) : BaseEvent(entity)

    class DuringDownload(entity: DownloadEntity) : BaseEvent(entity)

    class FileDownloadComplete(entity: DownloadEntity) : BaseEvent(entity)

    class FileDownloadError(entity: DownloadEntity) : BaseEvent(entity)

    /**
     * downloadAllEntity may be null.
     */
    class EndDownload(entity: DownloadEntity, downloadAllEntity: DownloadAllEntity?) :
        BaseEvent(entity) {
        var downloadAllEntity: DownloadAllEntity? = downloadAllEntity
    }

    class NoticeProgress(entity: DownloadEntity) : BaseEvent(entity)

    class PauseDownload(entity: DownloadEntity) : BaseEvent(entity)

    class DeleteDownload(entity: DownloadEntity) : BaseEvent(entity)

    class EndError(entity: DownloadEntity) : BaseEvent(entity)

    class EndCancelDelete(entity: DownloadEntity) : BaseEvent(entity)

    class ThreadPause(entity: DownloadEntity) : BaseEvent(entity)

    class ThreadEndError(entity: DownloadEntity, errorMessage: String) : BaseEvent(entity) {
        var errorMessage: String = errorMessage
    }

    class ThreadEndDownload(entity: DownloadEntity) : BaseEvent(entity)

    class ThreadEndCancelDelete(entity: DownloadEntity) : BaseEvent(entity)

    class ThreadCancel(entity: DownloadEntity) : BaseEvent(entity)
}
