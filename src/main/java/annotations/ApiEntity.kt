package annotations

/** Marks a class that is sent to the feedback service as it is (Gson writes it by its fields). */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiEntity
