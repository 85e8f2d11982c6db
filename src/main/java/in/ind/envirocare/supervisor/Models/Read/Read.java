/*
 * Empty class with no fields; any JSON decoded into it is discarded.
 */
package in.ind.envirocare.supervisor.Models.Read;

public class Read {
}
