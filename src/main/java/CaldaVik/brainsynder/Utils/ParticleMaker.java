/*
 * Splits a particle list into pages of perPage entries; getIndex gives the page count and getPage
 * returns one page as an array.
 */
package CaldaVik.brainsynder.Utils;

import ZenleVan.brainsynder.Particles.Particle;

import java.util.ArrayList;

public class ParticleMaker {
    private ArrayList<Particle> raw= new ArrayList<>();
    private int perPage =0;
    public ParticleMaker(ArrayList<Particle> raw, int perPage){
        this.perPage=perPage;
        setRaw(raw);
    }
    
    public void setRaw(ArrayList<Particle> newRaw){
        this.raw = newRaw;
    }
    
    public ArrayList<Particle> getRaw() {
        return raw;
    }
    
    public int getIndex(){
        return (int) Math.ceil((double) raw.size() / (double) perPage);
    }

    public double getDoubleIndex(){
        return Math.ceil((double) raw.size()/ (double) perPage);
    }

    /**
     * Pages start at 1: with 10 particles and perPage 4 there are ceil(2.5) = 3 pages, and
     * getPage(3) starts at index 8 and returns only two particles. A number past the page count
     * gives null.
     */
    public Particle[] getPage(int number){
        int first = (this.perPage * (Math.abs(number) - 1));
        ArrayList<Particle> list = new ArrayList<>();
        if (number <= getDoubleIndex()){
            for (int i = first; i < (first + perPage); i++){
                if (raw.size() > i){
                    list.add(raw.get(i));
                }
            }
            return list.toArray(new Particle[list.size()]);
        }
        return null;
    }
}
