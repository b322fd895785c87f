// The obfuscated names the service factories import for androidx.datastore types.
package OooooOo

typealias a2<T> = androidx.datastore.core.DataStore<T>
typealias v1<T> = androidx.datastore.core.DataMigration<T>
