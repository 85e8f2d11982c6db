/*
 * Empty class with no fields, so any decoded JSON is dropped.
 */
package in.ind.envirocare.supervisor.Model.GetWasteCollector;

public class Datum {
}
